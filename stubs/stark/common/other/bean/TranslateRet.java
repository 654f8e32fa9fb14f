/*
 * Stand-in for the stark framework's translate result bean (kept as JSON in the translate cache).
 */
package stark.common.other.bean;

public class TranslateRet {
    private String result;

    public TranslateRet(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
