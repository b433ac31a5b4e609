package ValleTor.gameResources;

import java.util.TimerTask;

/**
 * Timer task for the bet screen; run currently does nothing.
 */
class Betscreen_1 extends TimerTask {

    BetScreen lc;

    public Betscreen_1(BetScreen lc) {
        this.lc = lc;
    }

    public void run() {
    }
}
