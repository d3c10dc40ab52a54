/*
 * Persists settings in an RMS record store. The constructor opens or creates the store and, while
 * it has no records, adds a "sound" value of "0", which becomes record 1, the one readRecord
 * reads. Only the value bytes are stored; the title arguments are not written.
 */
import javax.microedition.rms.RecordStore;

public class SettingsStore {

	private RecordStore store;
	private String storeName = "theone";

	public SettingsStore() {
		try {
			store = RecordStore.openRecordStore(storeName, true);
			// getNextRecordID is 1 in a new store, so the default is added once; later runs see 2
			// or more and skip it.
			if (store.getNextRecordID() < 2) {
				appendRecord("sound", "0");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Add record
	 */
	public void appendRecord(String title, String value) {

		
		byte[] b = value.getBytes();
		try {
			int id = store.addRecord(b, 0, b.length);
			System.out.println("id =" + id);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Update records
	 */
	public void updateRecord(String title, String value, int recordId) {
		byte[] b = value.getBytes();
		try {
			// Overwrites the given record id in place, for example id 1 for the sound setting.
			store.setRecord(recordId,  b, 0, b.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Read record from store
	 */
	public String readRecord() {
		String data = "";	
		try {
			// Always reads record 1. On any exception, the empty string set above is returned.
			byte[] b = store.getRecord(1);
			data = new String(b);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}
	
}
