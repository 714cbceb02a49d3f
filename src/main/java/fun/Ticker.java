/*
 * Schedules itself on a new Timer at construction, firing at once and then every 45 ms, and each
 * run calls the owner's tick.
 */
package fun;

import java.util.Timer;
import java.util.TimerTask;

//此类继承自TimerTask
public final class Ticker extends TimerTask {
	public Midlet owner;
	
	public Timer timer;
	
	public Ticker(Midlet midlet, Midlet owner) {
		this.owner = owner;
		this.timer = new Timer();     
		//这里45ms调用一次run
		this.timer.schedule(this, 0, 45);//计时器每隔45毫秒调用一次Run函数方法。 
	}
	
	public final void cancelTimer() {
		if (timer != null) {   
			cancel();   
			timer.cancel();  
			// Clearing the field makes later calls do nothing.
			timer = null;   
		}
		
	}
	
	public final void run() {
		this.owner.tick();
	}

}
