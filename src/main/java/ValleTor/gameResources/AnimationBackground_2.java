package ValleTor.gameResources;

import java.util.TimerTask;

/**
 * Timer task for the road background; each tick scrolls it while the race runs.
 */
class AnimationBackground_2 extends TimerTask {

    Background_2 lc;

    public AnimationBackground_2(Background_2 lc) {
        this.lc = lc;
    }

    public void run() {
        lc.accelerate_1();
    }
}
