/*
 * Draws the About screen for the menu canvas and handles the key and touch events that MenuCanvas
 * passes to it. SelectedItem links these together: 0 is the top ad, 1 is the privacy-policy link
 * and MaxItem+1 is the bottom ad. Keys move it within bounds set at construction, a touch press
 * sets it from the y band, and OK or a touch release opens that item's URL through the midlet's
 * platformRequest. The right soft key or the back image returns to MC.MScreen.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Aboutscreen
{

	public MenuCanvas MC;	
	int screenH = Constants.CANVAS_HEIGHT;
	int screenW = Constants.CANVAS_WIDTH;
	 Font Aboutfont = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_SMALL);
	 
	 int SelectedItem = 1; // 0 for top ad, MaxItem+1 for bottom ad
	 int MaxItem = 1; // Privacy policy
	 int selectedMenuMinValue ;
	 int selectedMenuMaxValue;
	 boolean[] isAsdOn = new boolean[]{true,true};
	 
	   public Aboutscreen(MenuCanvas MC) {
			this.MC=MC;
			selectedMenuMinMaxValue();
			
		}
	   /**
	    * With both ad slots on, the range is 0 to MaxItem+1, which is 0..2, and up and down wrap
	    * within it. With both slots off, it shrinks to 1..1, so the link stays selected.
	    */
	   void selectedMenuMinMaxValue(){
			if(isAsdOn[0])
						selectedMenuMinValue = 0;
					else
						selectedMenuMinValue = 1;
				
					if(isAsdOn[1])
						selectedMenuMaxValue = MaxItem+1;
					else
						selectedMenuMaxValue = MaxItem;
		}

	void draw(Graphics g) {
		
		g.setColor(235,18,29);
		g.setFont(Aboutfont);
	
				// Each line sits one font height plus 5 px below the one before it. The first
				// starts at y 55, and all are shifted up by MC.AdsHeightDisplacement.
				g.drawString("Texas", screenW/2, 55-MC.AdsHeightDisplacement, Graphics.HCENTER|Graphics.TOP);
				g.drawString("Race Course", screenW/2, 55+Aboutfont.getHeight()+5-MC.AdsHeightDisplacement, Graphics.HCENTER|Graphics.TOP);
				g.drawString("Version: 1.0.0", screenW/2, 55+(2*(Aboutfont.getHeight()+5))-MC.AdsHeightDisplacement, Graphics.HCENTER|Graphics.TOP);
				g.drawString("Developed By:", screenW/2, 55+(3*(Aboutfont.getHeight()+5))-MC.AdsHeightDisplacement, Graphics.HCENTER|Graphics.TOP);
				g.drawString("Example Studio", screenW/2, 55+(4*(Aboutfont.getHeight()+5))-MC.AdsHeightDisplacement, Graphics.HCENTER|Graphics.TOP);
				
		drawHyperLink(g);
	
		drawBack(g);
		drawAdd(g);
		
		drawBack(g);
	}
	
	
	private void drawHyperLink(Graphics g) {
		g.setColor(25,25,25);
	
		g.drawString("Read Privacy policy", screenW/2,screenH-50-(Aboutfont.getHeight()+5)+MC.AdsHeightDisplacement, Graphics.HCENTER|Graphics.TOP);
		
	}
	
	/**
	 * Only one highlight is drawn. A selected top or bottom ad whose image is loaded gets a 2 px
	 * yellow bar at its edge, y 50 or screenH-52. Otherwise the link is underlined. Any exception
	 * is swallowed, so painting never fails here.
	 */
	private void drawAdd(Graphics g) {
		
			try{
				if(MenuCanvas.addImg != null && SelectedItem==0){
					g.setColor(246,234,46);
					g.fillRect(0,50-MC.AdsHeightDisplacement,screenW,2);
				}else if(MenuCanvas.addImg1 != null &&  SelectedItem==(MaxItem+1)){
					g.setColor(246,234,46);
					g.fillRect(0,screenH-50-2+MC.AdsHeightDisplacement,screenW,2);
				}else{
					// underline the privacy policy link
					g.fillRect(screenW/2-Aboutfont.stringWidth("Read Privacy policy")/2,screenH-50-5+MC.AdsHeightDisplacement, Aboutfont.stringWidth("Read Privacy policy"),2);
				}
			}catch(Exception e){}
			
	}

	
	
	
	void drawBack(Graphics g){
		
		g.drawImage(LoadingCanvas.back, screenW-LoadingCanvas.back.getWidth(), screenH-LoadingCanvas.back.getHeight(),
					Graphics.LEFT | Graphics.TOP);
	
	}

	void loadImage() {
	
	}

	
	protected void keyPressed(int keyCode) {
	
	switch(keyCode)
   	{
   	case Constants.LEFT_SOFT_KEY:
   		HandleLeft();
   		break;
   	case Constants.RIGHT_SOFT_KEY:
   		HandleRight();
   		break;
	case Constants.UP_KEY:
		HandleUp();
		break;
	case Constants.DOWN_KEY:
		HandleDown();
		break;
	case Constants.OK_KEY:
		HandelOKKey();
		break;	
	 default:
   		break;
   		
   	}
		
}


private void HandleUp() {
	SelectedItem--;
	if(SelectedItem<selectedMenuMinValue)  SelectedItem= selectedMenuMaxValue;
	
}

private void HandleDown() {
	SelectedItem++;
	if(SelectedItem>selectedMenuMaxValue) SelectedItem=selectedMenuMinValue;
}

private void HandelOKKey() {
		if(SelectedItem==0){
			
			// top ad
			try {
				MC.AppMidlet.platformRequest(MenuCanvas.addURL);
			} catch (Exception ee) {
				System.out.println("Add");
			}
			
			
		}else if(SelectedItem==1){
			//hyperlink
			
			try {
				MC.AppMidlet.platformRequest(Constants.HyperLink);
			} catch (Exception ee) {
				System.out.println("Add");
			}
			
			
		}else if(SelectedItem==MaxItem+1){
			
			try {
				MC.AppMidlet.platformRequest(MenuCanvas.addURL1);
			} catch (Exception ee) {
				System.out.println("Add");
			}
		}	
	
}

private void HandleLeft() {
	
}

private void HandleRight() {
	
	MC.Currentscreen=MC.MScreen;
	
}

/**
 * With the default screen height of 400: y above 50-displacement picks the top ad, y of 350 or
 * more picks index 2, and the strip one font height plus 5 px tall just above 350 picks the link.
 * A press anywhere else leaves SelectedItem unchanged.
 */
void calculateSelectionitem(int x,int y) {

		if (y < 50-MC.AdsHeightDisplacement) {
			System.out.println("Top ADS");
			SelectedItem = 0;
		} else if (y >= screenH-50) {
			System.out.println("Bottum ADS");
			SelectedItem = 2;
		} else if(y >= screenH-50-(Aboutfont.getHeight()+5) && y < screenH-50) {
			// Hyper-link
			System.out.println("HyperLink");
			SelectedItem = 1;
		}

	}
	

protected void pointerPressed(int x, int y) {

	calculateSelectionitem(x,y);
}


/**
 * Acts on the SelectedItem set by the preceding pointerPressed, so a release fires the item that
 * press chose. The first test covers the bottom 50 px except the back image's rectangle, which is
 * handled only by the last branch.
 */
protected void pointerReleased(int x, int y) {
    
    if(x > 0 && x < screenW && y >screenH-50 && y < (screenH-LoadingCanvas.back.getHeight()) ||(x > 0 && x < (screenW-LoadingCanvas.back.getWidth()) && y >screenH-50 && y < screenH)){
	//handleOK Key
	keyPressed(Constants.OK_KEY);
}else if((y >= screenH-50-(Aboutfont.getHeight()+5) && y < screenH-50)){
	//hyperLink
	keyPressed(Constants.OK_KEY);
}else if(x > 0 && x < screenW && y > 0 && y < 50 ){
	//AddOut
	keyPressed(Constants.OK_KEY);
}else if(x > screenW-LoadingCanvas.back.getWidth() && y >screenH-LoadingCanvas.back.getHeight() ){
	// back button
	MC.Currentscreen=MC.MScreen;
}
	
}


protected void pointerDragged(int x, int y) {

}

}
