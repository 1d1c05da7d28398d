/* Stand-in for the Alipay demo's PayResult (demo.demo), read from its caller: the fields of a PayTask answer. */
package demo.demo;

import java.util.Map;

public class PayResult {

    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
