package com.zendenor.ihr.zlb;

import android.text.TextUtils;

/**
 * 支付宝同步返回结果："resultStatus={...};result={...};memo={...}"
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String item : rawResult.split(";")) {
            if (item.startsWith("resultStatus={")) {
                resultStatus = getValue(item);
            } else if (item.startsWith("result={")) {
                result = getValue(item);
            }
        }
    }

    /**
     * 取出 key={value} 中的 value
     */
    private String getValue(String item) {
        int start = item.indexOf("={") + 2;
        int end = item.lastIndexOf("}");
        return end >= start ? item.substring(start, end) : "";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
