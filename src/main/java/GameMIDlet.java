import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet the phone starts. It creates the game canvas once, so a restart after a pause shows
 * the same game and its one update thread.
 */
public class GameMIDlet extends MIDlet {

	PaintCanvas canvas;

	public void startApp() {
		if (canvas == null) canvas = new PaintCanvas(Display.getDisplay(this));
		// Runs on every start, so a resume after pauseApp shows the same canvas again.
		Display.getDisplay(this).setCurrent(canvas);
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
	}
}
