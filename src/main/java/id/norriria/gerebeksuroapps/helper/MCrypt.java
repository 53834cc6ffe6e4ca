package id.norriria.gerebeksuroapps.helper;

// HistoryDetail only creates an instance and discards it, so this class has no members.
public class MCrypt {
}
