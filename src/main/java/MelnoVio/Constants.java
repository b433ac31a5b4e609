/*
 * Shared settings read by the screens: screen size, raw key codes that the key handlers compare
 * directly, text and URL strings, and a width helper. CANVAS_WIDTH and CANVAS_HEIGHT are mutable
 * statics, so any object that copies them in a field initializer keeps the value current when that
 * object is built.
 */
package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;

public class Constants {

	/**
	 * Defaults are 240 by 400. Screens copy these into their own fields, so a change must happen
	 * before those objects are created.
	 */
	public static int CANVAS_WIDTH = 240;
	public static int CANVAS_HEIGHT = 400;
	public static boolean isTouch = false; // Put true if you have touch screen
											// devices
	public static int CANVAS_WIDTH_orn = 240;
	public static int CANVAS_HEIGHT_orn = 320;

	// Key Identifiers
	public static final int UP_KEY = -1;
	/**
	 * These codes are matched against the raw keyCode in switch statements, not through game
	 * actions, so a device must report navigation and soft keys with these exact values.
	 */
	public static final int DOWN_KEY = -2;
	public static final int RIGHT_KEY = -4;
	public static final int LEFT_KEY = -3;
	public static final int OK_KEY = -5;
	public static final int RIGHT_SOFT_KEY = -7;
	public static final int LEFT_SOFT_KEY = -6;

	// Numeric keys
	public static final int ZERO_KEY = Canvas.KEY_NUM0;
	public static final int ONE_KEY = Canvas.KEY_NUM1;
	public static final int TWO_KEY = Canvas.KEY_NUM2;
	public static final int THREE_KEY = Canvas.KEY_NUM3;
	public static final int FOUR_KEY = Canvas.KEY_NUM4;
	public static final int FIVE_KEY = Canvas.KEY_NUM5;
	public static final int SIX_KEY = Canvas.KEY_NUM6;
	public static final int SEVEN_KEY = Canvas.KEY_NUM7;
	public static final int EIGHT_KEY = Canvas.KEY_NUM8;
	public static final int NINE_KEY = Canvas.KEY_NUM9;

	public static final int Q_ZERO_KEY = 109;
	public static final int Q_ONE_KEY = 114;
	public static final int Q_TWO_KEY = 116;
	public static final int Q_THREE_KEY = 121;
	public static final int Q_FOUR_KEY = 102;
	public static final int Q_FIVE_KEY = 103;
	public static final int Q_SIX_KEY = 104;
	public static final int Q_SEVEN_KEY = 118;
	public static final int Q_EIGHT_KEY = 98;
	public static final int Q_NINE_KEY = 110;

	public static final int ASTERIC_KEY = 42;
	public static final int HASH_KEY = 35;

	public static final int CLEAR_KEY = -8;

	/*************************** Transforms *******************************/

	// TRANS_ROT90: Image will be rotated in 90 degree clockwise
	public static final int TRANS_ROT90 = 0x05;

	/********************************************************************************/

	public static final String MENU = "MENU";
	public static final String PROFILE = "PROFILE";

	public static final String PROFILE_NAME = "Name";
	public static final String CONFERENCE_NUMBER = "Number";
	public static final String CONFERENCE_CODE = "Code";
	public static final String LEADER_PIN = "Pin";
	public static final String NOTES = "Notes";

	public static final String CompanyURL = "www.examplestudio.example";
	public static final String ApplicationName = "Country Flags";
	public static final int[] CHARACTER_POSITION_ARRAY = new int[] { 0, 2, 32,
			36, 40, 44, 48, 52, 57, 61, 66, 69, 74, 76 };
	public static final String SMALL_LATTER = " 0_$()\"'/&*@.?#-,:;%=+<>[]^`{!}1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";

	public static final String help = "Help ! ";
	public static final String disclamer = "Disclaime ! ";

	/**
	 * Measures with the default font, so the result can differ from widths drawn with the
	 * monospace fonts used by the About and coin screens.
	 */
	public static int getStringWidth(String str) {
		return Font.getDefaultFont().stringWidth(str);
	}

	/**
	 * Copies the midlet's static value once, when Constants is initialized. Values assigned to
	 * ApplicationMidlet.store or App_ID later are not seen here.
	 */
	public static final String AppStore = ApplicationMidlet.store;
	public static final String HyperLink = "http://www.examplestudio.example/privacy-policy.html";
	public static final String MLID = ApplicationMidlet.App_ID;

}
