package MelnoVio;

import javax.microedition.rms.RecordStore;

/**
 * Saves small named values, such as the coin balance and the best score, in a record store of
 * the same name, so they survive a restart of the MIDlet.
 */
public class rms_counter {

	/**
	 * The value saved under name, or "" when there is none or it cannot be read.
	 */
	public static String Get(String name) {
		RecordStore rs = null;
		try {
			// Opening creates the store when missing, so a Get on a new name leaves an empty store
			// behind.
			rs = RecordStore.openRecordStore(name, true);
			// A record saved with no data reads back as null.
			byte[] data = rs.getNumRecords() == 0 ? null : rs.getRecord(1);
			return data == null ? "" : new String(data);
		} catch (Exception e) {
			System.out.println("rms_counter Get " + name + " " + e);
			return "";
		} finally {
			close(rs);
		}
	}

	public static void Set(String name, String value) {
		RecordStore rs = null;
		try {
			rs = RecordStore.openRecordStore(name, true);
			byte[] data = value.getBytes();
			// The value always lives in the first record, added to an empty store, and is
			// overwritten in place afterwards.
			if (rs.getNumRecords() == 0) {
				rs.addRecord(data, 0, data.length);
			} else {
				rs.setRecord(1, data, 0, data.length);
			}
		} catch (Exception e) {
			System.out.println("rms_counter Set " + name + " " + e);
		} finally {
			close(rs);
		}
	}

	/**
	 * Accepts null, so a finally block can call it when opening failed. Errors from closing are
	 * dropped.
	 */
	static void close(RecordStore rs) {
		try {
			if (rs != null) {
				rs.closeRecordStore();
			}
		} catch (Exception e) {
		}
	}
}
