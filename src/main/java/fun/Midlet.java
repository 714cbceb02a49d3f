/*
 * Sets up the game screen and drives it from a timer: the constructor shows a GameView and starts
 * a Ticker, whose callbacks land in tick to advance the view and count frames. Both destroyApp and
 * exitApp stop the view, cancel the timer and clear the display before telling the platform the
 * MIDlet is finished.
 */
package fun;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import unnamed.GameView;

public class Midlet extends MIDlet {
	public GameView gameView = null;
	
	public Ticker ticker;
	
	public Midlet midlet = null;
	
	public int frameCount;
	
	public Midlet() {
		Display.getDisplay(this);
		
		this.midlet = this;
		
		System.out.println("init");
		this.gameView = new GameView(midlet);
		System.out.println("game");
		Display.getDisplay(this).setCurrent(this.gameView);
		
		
		//启动Timer
		this.ticker = new Ticker(this, this.midlet);
	}
		
	public void pauseApp() {
	}
	
	public void startApp() throws MIDletStateChangeException {
		
	}
	
	public void destroyApp(boolean unconditional) throws MIDletStateChangeException {
		//在这里释放资源
		gameView.stop();
		gameView.release();
		
		this.ticker.cancelTimer();
		Display.getDisplay(this).setCurrent(null);
		notifyDestroyed();
	}
	
	public final void exitApp() {
		//在这里释放资源
		gameView.stop();
	
		this.ticker.cancelTimer();
		Display.getDisplay(this).setCurrent(null);
		notifyDestroyed();
	}
	
	public final void tick() {
		this.frameCount++;
		//游戏逻辑实现在这里调用
		
		gameView.update();
		
		// Every ninth frame, about every 405 ms at the 45 ms period, requests a garbage
		// collection.
		if (this.frameCount%9==0) {
			System.gc();
		}
	}
	
	
	/**
	 * Prefixes the name with /res/ and returns null, after printing the stack trace, if the image
	 * can't be created.
	 */
	public static Image loadImage(String name) {
		try {
			System.out.println("******************************");
			System.out.println("/res/" + name);
			return Image.createImage("/res/" + name);
		} catch (Exception e) {			 
			e.printStackTrace();			
		}
		return null;
	}
	
}
