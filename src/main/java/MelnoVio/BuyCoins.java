/*
 * Coin-pack shop screen drawn inside the game canvas: three identical scaled buttons stacked
 * around the screen centre, each labelled from levelData. Up and down move selectedMenu through
 * 1..3 with wrap-around. OK or a tap on a button runs initTest and then starts a purchase for the
 * ID that getProductId maps from the selection. The right soft key or the back image returns to
 * the menu. The constructor loads images before setInitial because setInitial reads the first
 * button's height.
 */
package MelnoVio;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class BuyCoins {

	int selectedMenuMinValue;
	int selectedMenuMaxValue;
	GameCanvas GC;
	int selectedMenu = 1;
	public static int ScreenW = Constants.CANVAS_WIDTH;
	public static int ScreenH = Constants.CANVAS_HEIGHT;
	
	/**
	 * Must stay declared above the arrays sized from it, because instance field initializers run
	 * in textual order and may not refer forward.
	 */
	int MaxMenuItem = 3;

	public BuyCoins(GameCanvas GC) {
		this.GC = GC;
		loadImages();
		setInitial();

	}
	Sprite LevelLock1;
	Sprite[] Lock = new Sprite[MaxMenuItem];
	Image temp;
	Image tempSelected;
	Image levellock1;
	Image MenuImage[] = new Image[MaxMenuItem];
	Image MenuImageSelected[] = new Image[MaxMenuItem];
	int OneMenuHight = 30;
	int MenuGap = 10;

	Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
			Font.SIZE_MEDIUM);
	public static boolean isAsdOn[] = new boolean[] { true, true };
	String levelData[][] = new String[][] {
			{ "Buy : 250 coins ","Buy : 500 coins","Buy : 1000 coins"
			}};
	int StartPosXMenuItem = ScreenW / 2;
	int StartPosYMenuItem = ScreenH
			/ 2
			- (OneMenuHight * MaxMenuItem + MenuGap * (MaxMenuItem - 1)) / 2;

	public void loadImages() {

		try {


			// Buttons scale to fixed fractions of the screen. On the default 240x400 that is
			// (int)171.75 = 171 by (int)73.33 = 73 px. All slots share these same two Image
			// objects.
			temp = LoadingCanvas.scaleImage(Image.createImage("/res/menu/2.png"),(int)(0.715625*ScreenW),(int)(0.18333333333333332*ScreenH));
			tempSelected = LoadingCanvas.scaleImage(Image.createImage("/res/menu/2s.png"),(int)(0.715625*ScreenW),(int)(0.18333333333333332*ScreenH));
			
			for (int i = 0; i < MaxMenuItem; i++) {
				System.out.println("Loading "+i);
				MenuImage[i] = temp;
				MenuImageSelected[i] = tempSelected;
			}

		} catch (IOException ex) {
			ex.printStackTrace();
		}


	}

	public void setInitial() {

		selectedMenuMinValue = 1;
		selectedMenuMaxValue =3;

		
		OneMenuHight =  (MenuImage[0].getHeight());
		StartPosXMenuItem = ScreenW / 2;
		// Centres the column. With 73 px buttons and 10 px gaps, 200 - (219 + 20)/2 = 200 - 119 =
		// 81, so the buttons start at y 81, 164 and 247.
		StartPosYMenuItem = ScreenH / 2 - (OneMenuHight * MaxMenuItem + MenuGap
				* (MaxMenuItem - 1)) / 2;
		
		selectedMenu = 1;

	}

	public void drawMenuItem(Graphics g) {
		g.drawImage(GameCanvas.menuBg, ScreenW/2, ScreenH/2, Graphics.HCENTER | Graphics.VCENTER);
	
			int menuYPosition = StartPosYMenuItem;
			for (int i = 0; i < MaxMenuItem; i++) {
				if (selectedMenu == i + 1) {
					
					g.drawImage(MenuImageSelected[i], ScreenW / 2, menuYPosition, Graphics.HCENTER |  Graphics.TOP);
				}else{
					g.drawImage(MenuImage[i], ScreenW / 2, menuYPosition, Graphics.HCENTER |  Graphics.TOP);
				}
				
				g.setFont(MenuFont);
				g.setColor(0,0,0);
				g.drawString(levelData[0][i],ScreenW / 2, menuYPosition+MenuImage[0].getHeight()/2-MenuFont.getHeight()/2,Graphics.HCENTER |  Graphics.TOP);
				
				menuYPosition = menuYPosition + MenuGap + OneMenuHight;
			}
		

	}

	public void paint(Graphics g) {
		
		drawMenuItem(g);
	
	}

	/**
	 * Returns null for any index outside 1..3. Callers prepend "" to the result, so the hit test
	 * in PointerRelease and the range check in handleOk keep the index within 1..3.
	 */
	public String getProductId(int Selectedmenu) {
		
		switch (Selectedmenu) {
		case 1:
			return "1232143";// coins = 250
		case 2:
			return "1232144"; //  coins = 500
		case 3:
			return "1232145"; //  coins = 1000
		}

		return null;
	}
	
	/**
	 * Inverse of getProductId. An unknown or null ID gives 0, because equals on a literal returns
	 * false for null.
	 */
	public static int getCoinsSelected(String ProductId){
		
		if("1232143".equals(ProductId)){
			return 1;
		}else if("1232144".equals(ProductId)){
			return 2;
		}else if("1232145".equals(ProductId)){
			return 3;
		}
		return 0;
	}
	public void PointerRelease(int x,int y){
		

		// The hit area spans all three slots, including the gap below each one. On the default
		// layout, y 82..329 maps through (y-81)/83+1, so y 170 gives 89/83 + 1 = 2.
		if (x > StartPosXMenuItem - temp.getWidth() / 2
				&& x < StartPosXMenuItem + temp.getWidth() / 2
				&& y > StartPosYMenuItem
				&& y < StartPosYMenuItem + (MaxMenuItem ) * (OneMenuHight+ MenuGap)) {
					selectedMenu = (y - StartPosYMenuItem) / (OneMenuHight + MenuGap) + 1;
					try{
						System.out.println("POINTER RELEASE OF BUY COINS");
						
							GC.AppMidlet.inApp.initTest();
							
							GC.AppMidlet.inApp.purchaseStart(""+getProductId(selectedMenu));
						
					}catch (Exception e) {
						System.out.println("Exception in Initialization In app Payment -- - - -" + e);
					}
					
					}
			else if(x > ScreenW-LoadingCanvas.back.getWidth() && y >ScreenH-LoadingCanvas.back.getHeight() ){
				// back button
				GC.beginGame = false;
				GC.AppMidlet.StartMenuScreen();
			}
		
	}
	
	public void HandleUp(){
		selectedMenu--;
		if(selectedMenu < selectedMenuMinValue)
			selectedMenu = selectedMenuMaxValue;
	}
	public void HandleDown(){
		selectedMenu++;
		if(selectedMenu > selectedMenuMaxValue)
			selectedMenu = selectedMenuMinValue;
	}
	
	void HandleRightSoft() {
		GC.beginGame = false;
		GC.AppMidlet.StartMenuScreen();
	}
	
	
	public void keyReleasedMenu(int key) {

			switch (key) {

			case Constants.UP_KEY:
				HandleUp();
				break;
			case Constants.DOWN_KEY:
				HandleDown();
				break;
			case Constants.OK_KEY:

				handleOk();
				
				break;
			
			case Constants.RIGHT_SOFT_KEY:
				HandleRightSoft();
				break;
			}
		

	}
	public void handleOk(){

		if (selectedMenu >= 1 && selectedMenu <= 3) {
			
			try {
				GC.AppMidlet.inApp.initTest();
				GC.AppMidlet.inApp.purchaseStart(""+getProductId(selectedMenu));
			} catch (Exception e) {
				System.out
						.println("Exception in Initialization In app Payment -- - - -"
								+ e);
			}

		}
		
	}

	

}
