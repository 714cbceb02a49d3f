package fun;

import java.util.Timer;
import java.util.TimerTask;

//此类继承自TimerTask
public final class Midlet$1 extends TimerTask {
	public Midlet owner;
	
	public Timer timer;
	
	public Midlet$1(Midlet dcm, Midlet dcm2) {
		this.owner = dcm2;
		this.timer = new Timer();     
		//这里45ms调用一次run
		this.timer.schedule(this, 0, 45);//计时器每隔45毫秒调用一次Run函数方法。 
	}
	
	public final void cancelTimer() {
		// Setting timer to null makes repeat calls do nothing.
		if (timer != null) {   
			cancel();   
			timer.cancel();  
			timer = null;   
		}
		
	}
	
	public final void run() {
		this.owner.tick();
	}

}
