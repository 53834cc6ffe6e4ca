/*
 * Holds one int constant per bindable property name, numbered 0 to 74 with no gaps, in the ordinal
 * order of the names and with _all first. Names such as article, checkout, detail, bank and
 * viewmodel match the binding setters that the activities call. The ids follow name order, so
 * adding a name shifts every later value; code must refer to the constants, not to the numbers.
 */
package id.norriria.gerebeksuroapps;

public class BR {
  /**
   * _all takes 0 because an underscore sorts before every lowercase letter, so it comes ahead of
   * every named property.
   */
  public static final int _all = 0;

  public static final int address = 1;

  public static final int amount = 2;

  public static final int article = 3;

  public static final int author = 4;

  public static final int bank = 5;

  public static final int cancelled = 6;

  public static final int category = 7;

  public static final int checkedIn = 8;

  public static final int checkout = 9;

  public static final int count = 10;

  public static final int countDown = 11;

  public static final int countEnd = 12;

  public static final int date = 13;

  public static final int dateArticle = 14;

  public static final int day = 15;

  public static final int deadline = 16;

  public static final int description = 17;

  /**
   * deskripsi and description are different names, so each gets its own id.
   */
  public static final int deskripsi = 18;

  public static final int detail = 19;

  public static final int email = 20;

  public static final int event = 21;

  public static final int history = 22;

  public static final int home = 23;

  public static final int hour = 24;

  public static final int jmlDate = 25;

  public static final int judul = 26;

  public static final int judulArticle = 27;

  public static final int kaos = 28;

  public static final int live = 29;

  public static final int liveCountdown = 30;

  public static final int liveText = 31;

  public static final int loading = 32;

  public static final int login = 33;

  public static final int lokasi = 34;

  public static final int minute = 35;

  public static final int more = 36;

  public static final int nama = 37;

  public static final int name = 38;

  public static final int noHP = 39;

  /**
   * noHP (39) and noHp (40) are separate entries because names are compared by case, and uppercase
   * P sorts before lowercase p.
   */
  public static final int noHp = 40;

  public static final int note = 41;

  public static final int onProcess = 42;

  public static final int packageName = 43;

  public static final int paid = 44;

  public static final int paket = 45;

  public static final int payment = 46;

  public static final int pending = 47;

  public static final int performer = 48;

  public static final int pesan = 49;

  public static final int photo = 50;

  public static final int popUp = 51;

  public static final int price = 52;

  public static final int product = 53;

  public static final int produser = 54;

  public static final int qty = 55;

  public static final int radio = 56;

  public static final int rekening = 57;

  public static final int schedule = 58;

  public static final int second = 59;

  public static final int seller = 60;

  public static final int sisaTiket = 61;

  public static final int status = 62;

  public static final int strDay = 63;

  public static final int strHour = 64;

  public static final int strMinute = 65;

  public static final int strPending = 66;

  public static final int strSecond = 67;

  public static final int ticket = 68;

  public static final int time = 69;

  public static final int title = 70;

  public static final int type = 71;

  public static final int upcoming = 72;

  public static final int video = 73;

  /**
   * viewmodel is last in name order, so 74 is the highest id.
   */
  public static final int viewmodel = 74;
}
