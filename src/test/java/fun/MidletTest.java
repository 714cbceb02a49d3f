/*
 * Starts the midlet in a headless phone emulator before each test and reads the started midlet
 * back from the bridge. After each test it cancels the midlet's ticker so no timer keeps calling
 * tick. The tests check that ticks move the on-screen view's frame, that Exit and a phone destroy
 * both end the game, and that loadImage gives null for a missing file.
 */
package fun;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import unnamed.GameView;

// The game as the phone runs it: started, ticked, ended by Exit or by the phone.
public class MidletTest {
	public Midlet midlet;

	@Before
	public void start() {
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "fun.Midlet" });
		this.midlet = (Midlet) MIDletBridge.getCurrentMIDlet();
	}

	@After
	public void end() {
		this.midlet.ticker.cancelTimer();
	}

	// Ended: no tick comes, and the stopped view changes nothing.
	public void assertEnded() throws InterruptedException {
		assertNotSame(this.midlet, MIDletBridge.getCurrentMIDlet());
		GameView view = this.midlet.gameView;
		int ticks = this.midlet.frameCount;
		int frame = view.frame;
		// Half a second spans about eleven 45 ms ticks, so a live ticker would change the counts
		// compared below.
		Thread.sleep(500);
		// A running view would increase frame here, so an unchanged frame shows it was stopped.
		view.update();
		assertEquals(ticks, this.midlet.frameCount);
		assertEquals(frame, view.frame);
	}

	@Test
	public void playShowsTheViewAndMovesItsFrame() throws Exception {
		int frame = this.midlet.gameView.frame;
		Thread.sleep(500);
		assertTrue(this.midlet.gameView.frame > frame);
		assertSame(this.midlet.gameView, Display.getDisplay(this.midlet).getCurrent());
	}

	@Test
	public void exitCommandEndsTheMidlet() throws Exception {
		GameView view = this.midlet.gameView;
		view.commandAction(view.exitCommand, view);
		assertEnded();
	}

	@Test
	public void phoneDestroyReleasesTheView() throws Exception {
		MIDletBridge.getMIDletAccess(this.midlet).destroyApp(true);
		assertEnded();
		assertNull(this.midlet.gameView.image);
	}

	@Test
	public void loadImageGivesShippedPicturesAndNullElse() {
		Image image = Midlet.loadImage("placeholder.png");
		// The shipped placeholder picture is 16 pixels wide.
		assertEquals(16, image.getWidth());
		assertNull(Midlet.loadImage("missing.png"));
		// The view paints without its picture.
		GameView view = this.midlet.gameView;
		view.release();
		view.paint(Image.createImage(view.getWidth(), view.getHeight()).getGraphics());
	}
}
