/*
 * Stand-in for the stark framework's translate language codes: AUTO (detect the source) and the target
 * languages, each with the name the language list shows.
 */
package stark.common.other;

public enum LanCode {
    AUTO("自动检测"), ZH("中文"), EN("英语"), CHT("繁体中文"), YUE("粤语"), JP("日语"), KOR("韩语"), FRA("法语"),
    SPA("西班牙语"), DE("德语"), RU("俄语"), PT("葡萄牙语"), IT("意大利语"), ARA("阿拉伯语"), TH("泰语"), VIE("越南语");

    private final String name;

    LanCode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
