package MelnoVio;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.GetAddsData;

/**
 * Loading screen shown after the start-up ad: it asks the ad library for the banner ads, with the
 * game canvas as the listener, then opens the menu. It also holds the image helpers and the back
 * image that every screen uses.
 */
public class LoadingCanvas extends Canvas {

	public static Image back;
	ApplicationMidlet AppMidlet;
	int screenW = Constants.CANVAS_WIDTH;
	int screenH = Constants.CANVAS_HEIGHT;
	Font LoadingFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	Timer LoadingTimer;
	int count = 0;
	// 10 ticks of 100 ms, so the loading screen shows for about a second.
	int MaxCount = 10;

	public LoadingCanvas(ApplicationMidlet appMidlet) {
		setFullScreenMode(true);
		AppMidlet = appMidlet;
		try {
			// The back image fits inside the 50-pixel bottom ad band, whose touch tests leave
			// its rectangle out.
			back = scaleImage(Image.createImage("/res/back.png"), screenW / 6, screenH / 10);
		} catch (Exception ex) {
		}
	}

	protected void showNotify() {
		// showNotify runs again each time the canvas is shown again. The null check makes the ad
		// request and the timer start only on the first showing.
		if (LoadingTimer == null) {
			// Banners are screen width by 50, the strip size that the screens' ad drawing and
			// touch tests assume.
			new GetAddsData(AppMidlet, Constants.MLID, screenW, 50, AppMidlet.GC, Constants.AppStore, "false").getAdsBannerInThread();
			LoadingTimer = new Timer();
			LoadingTimer.schedule(new TimerTask() {
				public void run() {
					count++;
					repaint();
					if (count >= MaxCount) {
						// Cancelled before the menu opens, so no further tick can call
						// StartMenuScreen a second time.
						LoadingTimer.cancel();
						AppMidlet.StartMenuScreen();
					}
				}
			}, 100, 100);
		}
	}

	protected void paint(Graphics g) {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, screenW, screenH);
		g.setColor(255, 255, 255);
		g.setFont(LoadingFont);
		g.drawString("Loading...", screenW / 2, screenH / 2 - LoadingFont.getHeight(), Graphics.HCENTER | Graphics.TOP);
		g.drawRect(screenW / 8, screenH / 2 + 5, screenW * 3 / 4, 10);
		// The bar fills in proportion to count. With screenW 240 the full bar is 180 pixels wide,
		// so after 4 of 10 ticks it is 72.
		g.fillRect(screenW / 8, screenH / 2 + 5, screenW * 3 / 4 * count / MaxCount, 10);
	}

	/**
	 * The image resized to exactly width by height, nearest pixel, keeping transparency; sprite
	 * sheets are cut by their frame counts, so the size must be exact.
	 */
	public static Image scaleImage(Image img, int width, int height) {
		int srcW = img.getWidth();
		int srcH = img.getHeight();
		int[] src = new int[srcW * srcH];
		img.getRGB(src, 0, srcW, 0, 0, srcW, srcH);
		int[] dst = new int[width * height];
		for (int y = 0; y < height; y++) {
			// Nearest pixel by rounding down. Scaling 120 source rows to 40 reads source row 3 for
			// y 1, so every third row is used.
			int srcRow = (y * srcH / height) * srcW;
			for (int x = 0; x < width; x++) {
				dst[y * width + x] = src[srcRow + x * srcW / width];
			}
		}
		// true keeps the alpha channel of the source pixels.
		return Image.createRGBImage(dst, width, height, true);
	}
}
