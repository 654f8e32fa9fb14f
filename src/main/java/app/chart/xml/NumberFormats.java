/*
 * Holds lookup tables between numeric format ids and format names, filled once in the static
 * block, and maps those ids to a second set of codes. register stores id to name, and upper-cased
 * name to id, keeping the first id seen for each name. So names that differ only by case, such as
 * ALPHABETIC/alphabetic and Roman/roman, share one name entry that points to the lower id.
 * formatIdOf separates those two pairs by the case of the first letter before it looks in the
 * upper-cased table, which falls back to 0 for unknown names.
 */
package app.chart.xml;

import engine.CurveMath;
import engine.KeywordTable;
import engine.PackedFloat;
import java.util.HashMap;

public abstract class NumberFormats {
  /**
   * Keyed by Integer id; holds the name with its case as registered.
   */
  public static final HashMap formatIdToName = new HashMap();
  public static final HashMap formatNameToId = new HashMap();
  public static final KeywordTable ALPHABETIC_NAMES =
      new KeywordTable(new String[] {"alphabetic", "roman"});

  public static void register(int idcNumber, String idcName) {
    PackedFloat.put(formatIdToName, Integer.valueOf(idcNumber), idcName);
    String key = idcName.toUpperCase();
    // First registration wins: "alphabetic" (3) finds "ALPHABETIC" already stored by id 2, so the
    // name table keeps 2.
    if (!formatNameToId.containsKey(key)) {
      PackedFloat.put(formatNameToId, idcName.toUpperCase(), Integer.valueOf(idcNumber));
    }
  }

  static {
    register(1, "AIUEO");
    register(2, "ALPHABETIC");
    register(3, "alphabetic");
    register(4, "Arabic");
    register(5, "ARABICABJAD");
    register(6, "ARABICALPHA");
    register(7, "ArabicDash");
    register(8, "BAHTTEXT");
    register(9, "CardText");
    register(10, "CHINESENUM1");
    register(11, "CHINESENUM2");
    register(12, "CHINESENUM3");
    register(13, "CHOSUNG");
    register(14, "CIRCLENUM");
    register(15, "DBCHAR");
    register(16, "DBNUM1");
    register(17, "DBNUM2");
    register(18, "DBNUM3");
    register(19, "DBNUM4");
    register(20, "DollarText");
    register(21, "GANADA");
    register(22, "GB1");
    register(23, "GB2");
    register(24, "GB3");
    register(25, "GB4");
    register(26, "HEBREW1");
    register(27, "HEBREW2");
    register(28, "Hex");
    register(29, "HINDIARABIC");
    register(30, "HINDICARDTEXT");
    register(31, "HINDILETTER1");
    register(32, "HINDILETTER2");
    register(33, "IROHA");
    register(34, "KANJINUM1");
    register(35, "KANJINUM2");
    register(36, "KANJINUM3");
    register(37, "Ordinal");
    register(38, "OrdText");
    register(39, "Roman");
    register(40, "roman");
    register(41, "SBCHAR");
    register(42, "THAIARABIC");
    register(43, "THAICARDTEXT");
    register(44, "THAILETTER");
    register(45, "VIETCARDTEXT");
    register(46, "ZODIAC1");
    register(47, "ZODIAC2");
    register(48, "ZODIAC3");
    register(49, "Caps");
    register(50, "FirstCap");
    register(51, "Lower");
    register(52, "Upper");
    register(53, "CHARFORMAT");
    register(54, "MERGEFORMAT");
    register(55, "MERGEFORMATINET");
  }

  /**
   * Ids 4, 8, 20 and 31 map to 0; any id without a case, meaning 49 to 55 or anything outside 1 to
   * 55, gives 255. Example: 39 ("Roman") gives 1 and 40 ("roman") gives 2.
   */
  public static int mapFormatCode(int idcNumber) {
    switch (idcNumber) {
      case 1:
        return 20;
      case 2:
        return 3;
      case 3:
        return 4;
      case 5:
        return 48;
      case 6:
        return 46;
      case 7:
        return 57;
      case 9:
        return 6;
      case 10:
        return 37;
      case 11:
        return 38;
      case 12:
        return 39;
      case 13:
        return 25;
      case 14:
        return 18;
      case 15:
        return 14;
      case 16:
        return 10;
      case 17:
        return 11;
      case 18:
        return 16;
      case 19:
        return 17;
      case 21:
        return 24;
      case 22:
        return 26;
      case 23:
        return 27;
      case 24:
        return 28;
      case 25:
        return 29;
      case 26:
        return 45;
      case 27:
        return 47;
      case 28:
        return 8;
      case 29:
        return 51;
      case 30:
        return 52;
      case 32:
        return 50;
      case 33:
        return 21;
      case 34:
        return 41;
      case 35:
        return 42;
      case 36:
        return 43;
      case 37:
        return 5;
      case 38:
        return 7;
      case 39:
        return 1;
      case 40:
        return 2;
      case 41:
        return 15;
      case 42:
        return 54;
      case 43:
        return 55;
      case 44:
        return 53;
      case 45:
        return 56;
      case 46:
        return 30;
      case 47:
        return 31;
      case 48:
        return 32;
      case 4:
      case 8:
      case 20:
      case 31:
        return 0;
    }
    return 255;
  }

  public static int formatIdOf(String idcName) {
    // Lower-casing makes the check case-insensitive; only for these two names does the first
    // character's case pick the id, e.g. "Roman" gives 39 and "roman" gives 40.
    String t = idcName.toLowerCase();
    switch (ALPHABETIC_NAMES.indexOf(t)) {
      case 1:
        if (Character.isLowerCase(idcName.charAt(0))) {
          return 40;
        }
        return 39;
      case 0:
        if (Character.isLowerCase(idcName.charAt(0))) {
          return 3;
        }
        return 2;
    }
    return (Integer) CurveMath.getOrDefault(formatNameToId, idcName.toUpperCase(), 0);
  }
}
