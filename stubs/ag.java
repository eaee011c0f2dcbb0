// Stand-in for an outside class that the project does not hold. PaintCanvas calls ag.a(this) at
// start-up and reads nothing back, so this lets the game go on starting.
import javax.microedition.lcdui.Canvas;

class ag {

	static void a(Canvas canvas) {
	}
}
