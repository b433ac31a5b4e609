/*
 * Shows a full-screen ad, either before the main app starts or before the app stops, as chosen by
 * the flag passed to AdsForm. AdsForm starts a repeating timer and requests a banner from the ad
 * library, which answers through adsReceived or adsReceivedError. Until an image arrives, paint
 * draws a left-scrolling text line and an animated loading sprite, both advanced by the timer
 * task. Once an ad is shown, soft commands open its URL, then lead to Skip (start the app) or Exit
 * (stop it). The timer task, callbacks and commands share isOnStart, count, moveX and the timer
 * field.
 */
package MelnoVio;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class WrapperAd extends Canvas implements AddsResponce, CommandListener {
    
    public static GetAddsData getAds;    
    Image addImg=null;
    Command click;
    Command exit;
    Command skip;
    Command optionSkip;
    Command optionExit;
    String addURL;
    String loadingdata="Example Studio believes in rapid, iterative customer driven development. Please download and try our products! As we are continually updating our products we welcome your suggestions. Send feedback to support@examplestudio.example";
    boolean isOnStart = true;
    ApplicationMidlet aMidlet;
    /**
     * Captured at construction and refreshed by sizeChanged and AdsForm; paint lays everything out
     * from these fields rather than from getWidth and getHeight.
     */
    int ScreenW = getWidth();
    int ScreenH = getHeight();
    Timer Wrappertimer;
    Font WrapperFont=Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_SMALL);
    /**
     * Timer ticks since AdsForm reset it; the timer task gives up waiting at 30.
     */
    int count=0;
    /**
     * Starts three quarters across and drops by ScreenW/12 per tick, so on a 240-pixel screen the
     * text starts at x=180 and moves 20 pixels left every tick.
     */
    public int moveX=ScreenW *3/4; 
    
    public void sizeChanged(int w, int h) {    
        ScreenH=h;
        ScreenW=w;
    }
    public WrapperAd(ApplicationMidlet appMidlet) {    
        aMidlet=appMidlet;
        loading();    
    }   
    private Image imgLoading;
    public Sprite spriteLoading;
    int[] sequence={0,1,2,3,4,5,6,7,8,9,10,11};
    
    void loading()
    {         
        int Tempx_=0, Tempy_=0;
        try {
            // Twelve frames sit side by side in the strip, so on a 240-pixel-wide screen one frame
            // is 26 pixels and the strip is 312.
            Tempx_ =(int) (ScreenW*.109375);//Width of one loading frame
            Tempx_=Tempx_*12; 
            Tempy_ =(int) (ScreenH*.14583333333333334);//Height of Loading Image
            imgLoading=LoadingCanvas.scaleImage(Image.createImage("/res/loading.png"), Tempx_, Tempy_);            
            // Cuts the strip into 12 equal frames, which the sequence plays in order.
            spriteLoading=new Sprite(imgLoading,imgLoading.getWidth()/12, imgLoading.getHeight());
            spriteLoading.setFrameSequence(sequence);
        }
        catch (Exception e) { }       
    }       
    
    public void AdsForm(boolean AdPosition) {
        count=0;                
        // Re-read so the ad request is sized for the current screen.
        ScreenW = getWidth();
        ScreenH = getHeight(); 
        
        isOnStart = AdPosition;                
        // The ad library calls back adsReceived or adsReceivedError on this object; the timer,
        // started first so that an answer can always end it, caps the wait if neither arrives.
        startTimer();        
        getAds = new GetAddsData(aMidlet, Constants.MLID, ScreenW, ScreenH, this, Constants.AppStore, "true");
        getAds.getAdsBannerInThread();
    }
    protected void paint(Graphics g) {
        // The "nokia1" store gets black text on white; every other store gets white text on black.
        if(Constants.AppStore.equals("nokia1"))
            g.setColor(0XFF,0XFF,0XFF);
        else
            g.setColor(0,0,0);
        
        g.fillRect(0, 0, ScreenW, ScreenH);
        g.setFont(WrapperFont);
         if(Constants.AppStore.equals("nokia1"))
            g.setColor(0,0,0);
        else
             g.setColor(255,255,255);
         
        if(addImg!=null){
            g.drawImage(addImg,ScreenW/2, ScreenH/2, Graphics.VCENTER | Graphics.HCENTER);    
        }
        else 
        {   
                        // Drawn from moveX, so the text scrolls left as the timer lowers moveX.
                        g.drawString(loadingdata,moveX, ScreenH/3, Graphics.TOP | Graphics.LEFT);
                        // A twenty-fourth of the strip width is half of one frame, so this centres
                        // a single frame on the screen.
                        spriteLoading.setPosition((ScreenW/2) -(imgLoading.getWidth()/24), (ScreenH/2)-(imgLoading.getHeight()/2));
                        spriteLoading.paint(g);             
        }
    }    
    protected void pointerPressed(int x, int y) {     
        // Any touch inside the canvas opens the ad URL.
        if(x < getWidth() && y < getHeight()) 
            openWrapperAd();
        
        repaint();
    }    
    /**
     * Only one timer runs at a time; a second call does nothing. Ticks every 500 ms after a 500 ms
     * delay, so the 30-tick cap gives about 15 seconds.
     */
    public void startTimer() {
        if (Wrappertimer == null) {
            Wrappertimer = new Timer();
            Wrappertimer.schedule(new WrapperAnimation(this), 500, 500);
        }
    }
    
    void endTimer() {
        // Clearing the field lets a later startTimer create a fresh timer, since a cancelled Timer
        // cannot be rescheduled.
        if (Wrappertimer != null) {
            Wrappertimer.cancel();
            Wrappertimer = null;
        }
    }
    
    /**
     * Removes all five command fields, so each screen shows only the commands it adds.
     */
    public void removeCommands() {        
        try {
            removeCommand(click);
            removeCommand(optionSkip);
            removeCommand(skip);
            removeCommand(optionExit);
            removeCommand(exit);
        } catch (Exception e) {
            System.out.println("Exception in showOptionMenu "+e);
        }
    }
    void ShowStartAd() {
        repaint();
        serviceRepaints();
        removeCommands();
        
        // Click opens the ad; Option swaps in Skip, which starts the main app.
        click = new Command("Click", Command.OK, 1);
        optionSkip = new Command("Option", Command.OK, 2);
        addCommand(click);
        addCommand(optionSkip);        
        setCommandListener(this);        
    }
    
    void ShowEndAd() {
        repaint();
        serviceRepaints();
        removeCommands();
        // Same as the start screen, except that Option leads to Exit, which stops the app.
        click = new Command("Click", Command.OK, 1);
        optionExit = new Command("Option", Command.OK, 2);
        addCommand(click);
        addCommand(optionExit);        
        setCommandListener(this);
    }
    
    void showOptionSkip() {
        repaint();
        serviceRepaints();
        removeCommands();        
        skip = new Command("Skip", Command.CANCEL, 3);
        addCommand(skip);        
        setCommandListener(this);
    }
    
    void showOptionExit() {
        repaint();
        serviceRepaints();
        removeCommands();        
        exit = new Command("Exit", Command.EXIT, 3);
        addCommand(exit);        
        setCommandListener(this);
    }        
    
    public void adsReceived (Vector adDataVector) {
        // The vector holds the image at index 0 and the click URL at index 1.
        addImg =  (Image) adDataVector.elementAt(0);        
        addURL= (String) adDataVector.elementAt(1);
        
        if(addImg != null) {            
            if(isOnStart)
                ShowStartAd();
            else
                ShowEndAd();
            
            endTimer();
        } else {
            // A missing image is handled like an error: the app continues or stops without showing
            // an ad.
            if(isOnStart)
                aMidlet.startMainApp();
            else
                aMidlet.midpStop();
            
            endTimer();
        }
    }
    
    public void adsReceivedError(int errorCode) {
        if(isOnStart)
            aMidlet.startMainApp();
        else
            aMidlet.midpStop();
        
        endTimer();               
    }
    public void commandAction(Command command, Displayable displayable) {
        // Commands are matched by identity against the fields set by the current screen.
        if (command == click) {
            openWrapperAd();    
        }        
        if (command == optionSkip) {        
            showOptionSkip();
        }
        if (command == optionExit) {
            showOptionExit();            
        }
        if (command == skip) {
            aMidlet.startMainApp();            
        }
        if (command == exit) {
            aMidlet.midpStop();            
        }       
    }
    
    public void openWrapperAd() {
        try {
            // Hands the URL to the platform, which may open a browser.
            aMidlet.platformRequest(addURL);
        } catch (ConnectionNotFoundException ex) {
            System.out.println("Exception commandAction : "+ex);
        }
    }
}
