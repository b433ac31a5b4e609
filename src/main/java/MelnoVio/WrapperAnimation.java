/*
 * Timer task that advances the loading sprite and scroll text on each tick.
 */
package MelnoVio;

import java.util.TimerTask;

class WrapperAnimation extends TimerTask {    
    WrapperAd lc;     
    public WrapperAnimation(WrapperAd lc) {
        this.lc = lc;  
    }   
    public void run() {        
       lc.spriteLoading.nextFrame();
       lc.count++;
       lc.moveX = lc.moveX - (lc.ScreenW/12);
       // After 30 ticks (about 15 seconds), stops waiting for the ad and continues or stops the
       // app.
       if(lc.count>=30)
       {      
                 if(lc.isOnStart)
                      lc.aMidlet.startMainApp();
                    else
                      lc.aMidlet.midpStop();
                 lc.endTimer();
       }    
       lc.repaint();
       lc.serviceRepaints();
    }        
}
