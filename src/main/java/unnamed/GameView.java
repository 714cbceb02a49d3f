/*
 * Draws the running game on a canvas: each update call advances a frame counter and asks for a
 * repaint, and paint fills the screen white, centres the picture if it loaded, then draws a small
 * black square whose x position follows the frame count plus the count as text. The Exit command
 * calls back to the midlet's exitApp, stop freezes the counter, and release drops the picture.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import fun.Midlet;

//游戏画面，每次tick由Midlet调用update
public class GameView extends Canvas implements CommandListener {
	public Midlet midlet;
	
	public Image image;
	
	public Command exitCommand = new Command("Exit", Command.EXIT, 1);
	
	public int frame;
	
	public boolean running = true;
	
	public GameView(Midlet midlet) {
		this.midlet = midlet;
		// Null when the picture fails to load; paint then leaves it out.
		this.image = Midlet.loadImage("placeholder.png");
		addCommand(this.exitCommand);
		setCommandListener(this);
	}
	
	public final void update() {
		if (!this.running) {
			return;
		}
		this.frame++;
		repaint();
	}
	
	public void paint(Graphics g) {
		int w = getWidth();
		int h = getHeight();
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, w, h);
		if (this.image != null) {
			g.drawImage(this.image, w / 2, h / 2, Graphics.HCENTER | Graphics.VCENTER);
		}
		// A square crosses the screen so the game is seen to move.
		g.setColor(0x000000);
		// The remainder wraps the square back to the left edge: with a width of 240, frame 250
		// puts it at x 10.
		g.fillRect(this.frame % w, h / 2, 8, 8);
		g.drawString("frame " + this.frame, 0, 0, Graphics.TOP | Graphics.LEFT);
	}
	
	public void commandAction(Command c, Displayable d) {
		if (c == this.exitCommand) {
			this.midlet.exitApp();
		}
	}
	
	public final void stop() {
		this.running = false;
	}
	
	public final void release() {
		this.image = null;
	}
}
