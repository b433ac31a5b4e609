package MelnoVio;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Hashtable;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import com.nokia.payment.ProductData;

/**
 * The products declared by the payment server and the credits bought for each, kept in a record
 * store with one record (product id, credits) per product.
 */
public class PurchaseStore {

	private final String recordStoreName;
	/**
	 * Keyed by product id. Declaring an id again replaces the earlier entry.
	 */
	private final Hashtable products = new Hashtable();
	private final Hashtable credits = new Hashtable();

	public PurchaseStore(String recordStoreName) {
		this.recordStoreName = recordStoreName;
	}

	/**
	 * The entry declared for productId, or null for a product not declared.
	 */
	public ProductEntry getProductEntry(String productId) {
		return (ProductEntry) products.get(productId);
	}

	public void declProduct(ProductEntry entry) {
		products.put(entry.data.getProductId(), entry);
	}

	/**
	 * Reads the saved credits, then runs whenDone.
	 */
	public void restorePurchasesFromRecordStore(Runnable whenDone) {
		RecordStore rs = null;
		try {
			rs = RecordStore.openRecordStore(recordStoreName, true);
			RecordEnumeration records = rs.enumerateRecords(null, null, false);
			while (records.hasNextElement()) {
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(records.nextRecord()));
				// Record layout is writeUTF(product id) then writeInt(credits), as setCredits
				// writes it.
				credits.put(in.readUTF(), new Integer(in.readInt()));
			}
		} catch (Exception e) {
			System.out.println("PurchaseStore restore " + e);
		} finally {
			rms_counter.close(rs);
		}
		// Runs after a failure too. whenDone must not be null here, unlike in setCredits.
		whenDone.run();
	}

	public int getCredits(String productId) {
		Integer saved = (Integer) credits.get(productId);
		return saved == null ? 0 : saved.intValue();
	}

	/**
	 * Saves the credits of productId in the record store, then runs whenDone when there is one.
	 */
	public void setCredits(String productId, int productCredits, Runnable whenDone) {
		// Kept in memory first, so getCredits returns the new value even when saving fails.
		credits.put(productId, new Integer(productCredits));
		RecordStore rs = null;
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			out.writeUTF(productId);
			out.writeInt(productCredits);
			byte[] data = bytes.toByteArray();

			rs = RecordStore.openRecordStore(recordStoreName, true);
			int recordId = findRecord(rs, productId);
			// Record ids start at 1, so 0 from findRecord means the product has no record yet.
			if (recordId == 0) {
				rs.addRecord(data, 0, data.length);
			} else {
				rs.setRecord(recordId, data, 0, data.length);
			}
		} catch (Exception e) {
			System.out.println("PurchaseStore setCredits " + e);
		} finally {
			rms_counter.close(rs);
		}
		if (whenDone != null) {
			whenDone.run();
		}
	}

	/**
	 * The id of the record that holds productId, or 0 when there is none.
	 */
	private int findRecord(RecordStore rs, String productId) throws Exception {
		RecordEnumeration records = rs.enumerateRecords(null, null, false);
		while (records.hasNextElement()) {
			int recordId = records.nextRecordId();
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(recordId)));
			// Only the product id is read. The credits in each record are skipped.
			if (productId.equals(in.readUTF())) {
				return recordId;
			}
		}
		return 0;
	}

	public static class ProductEntry {
		public ProductData data;
		public String productName = "";

		public static ProductEntry fromProductData(ProductData data) {
			ProductEntry entry = new ProductEntry();
			entry.data = data;
			return entry;
		}
	}
}
