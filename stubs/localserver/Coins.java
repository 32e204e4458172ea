// Stand-in for the app's backend (its hosts don't exist here): part of the local server, see LocalServer.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import localserver.LocalServer.Call;
import localserver.LocalServer.Fail;

/**
 * Part of the local server stand-in: coins and their orders, which are billing. The recharge page
 * offers the coin packages of the data file and opens an order for each, unpaid; no payment
 * service stands behind the server, so an order stays unpaid unless a test marks it paid (and
 * credits the coins). Coins expire a year after the order that bought them.
 */
class Coins {
    static final String PAID = "3";
    static final String UNPAID = "1";

    static void register(LocalServer s) {
        s.routes.put("/mhr/cz", c -> rechargePage(s, c));
        s.routes.put("/appapi/zlcoins/getorderstatus", c -> orderStatus(c));
        s.routes.put("/ihrapi/assets/zLzycoinsdata", c -> expiring(c));
        s.routes.put("/ihrapi/order/searchOrdersList", c -> orders(c));
    }

    static JSONArray orders(JSONObject account) {
        if (account.getJSONArray("orders") == null) {
            account.put("orders", new JSONArray());
        }
        return account.getJSONArray("orders");
    }

    /** The recharge page: each coin package with a new unpaid order, payable by WeChat or Alipay. */
    static Object rechargePage(LocalServer s, Call c) {
        JSONObject account = User.pageUser(s, c);
        if (account == null) {
            return User.page("充值", "<p>登录已失效</p><button onclick=\"BInterface.goLogin()\">去登录</button>");
        }
        StringBuilder body = new StringBuilder("<p>选择充值金额</p>");
        for (Object o : s.seedArray("coinPackages")) {
            JSONObject pack = (JSONObject) o;
            JSONObject order = new JSONObject(true);
            long orderId = account.getLongValue("userId") * 1000 + orders(account).size() + 1;
            order.put("orderId", orderId);
            order.put("orderNumber", "ZL" + orderId);
            order.put("status", UNPAID);
            order.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            order.put("originPrice", pack.getIntValue("coins"));
            order.put("actualPrice", pack.getString("price"));
            orders(account).add(order);
            String quantity = pack.getString("coins");
            String price = pack.getString("price");
            body.append("<p>").append(quantity).append("个智联币 ").append(price).append("元</p>")
                    .append("<button onclick=\"BInterface.getWXPayInfo('").append(quantity).append("', '").append(price)
                    .append("', '").append(order.getString("orderNumber")).append("', '").append(orderId)
                    .append("', 'partner-stand-in', 'wx").append(orderId).append("', 'Sign=WXPay', 'n").append(orderId)
                    .append("', '").append(System.currentTimeMillis() / 1000).append("', 'unsigned')\">微信支付")
                    .append(quantity).append("个</button>");
            JSONObject ali = new JSONObject(true);
            ali.put("totalQuantity", quantity);
            ali.put("actualPrice", price);
            ali.put("orderNumber", order.getString("orderNumber"));
            ali.put("orderId", String.valueOf(orderId));
            ali.put("orderInfo", "out_trade_no=" + order.getString("orderNumber") + "&total_amount=" + price
                    + "&subject=" + quantity + "个智联币");
            body.append("<button onclick=\"BInterface.getAliPayInfo('")
                    .append(ali.toJSONString().replace("&", "&amp;").replace("\"", "&quot;")).append("')\">支付宝支付").append(quantity).append("个</button>");
        }
        return User.page("充值", body.toString());
    }

    static JSONObject findOrder(JSONObject account, String orderId) throws Fail {
        for (Object o : orders(account)) {
            if (orderId.equals(((JSONObject) o).getString("orderId"))) return (JSONObject) o;
        }
        throw new Fail(404, "订单不存在");
    }

    /** A paid order as the app reads it; an order not paid is answered so. */
    static Object orderStatus(Call c) throws Fail {
        JSONObject order = findOrder(c.user(), c.param("orderId"));
        if (!PAID.equals(order.getString("status"))) {
            throw new Fail(601, "订单未支付");
        }
        JSONObject status = new JSONObject(true);
        status.put("orderId", order.getLongValue("orderId"));
        status.put("orderNumber", order.getString("orderNumber"));
        status.put("status", order.getIntValue("status"));
        status.put("payType", order.getString("payType"));
        status.put("payTime", order.getString("payTime"));
        status.put("totalQuantity", order.getDoubleValue("originPrice"));
        status.put("actualPrice", order.getDoubleValue("actualPrice"));
        status.put("invoice", order.getBooleanValue("invoice"));
        return status;
    }

    /** The coins about to expire: those bought by paid orders whose year ends within a month,
     * no more than the balance. */
    static Object expiring(Call c) throws Fail {
        JSONObject account = c.user();
        Calendar soon = Calendar.getInstance();
        soon.add(Calendar.MONTH, 1);
        soon.add(Calendar.YEAR, -1);
        String boughtBefore = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(soon.getTime());
        double expiring = 0;
        for (Object o : orders(account)) {
            JSONObject order = (JSONObject) o;
            if (PAID.equals(order.getString("status")) && order.getString("createTime").compareTo(boughtBefore) < 0) {
                expiring += order.getDoubleValue("originPrice");
            }
        }
        JSONObject coins = new JSONObject(true);
        coins.put("assetsType", 1);
        coins.put("assetsTypeName", "智联币");
        coins.put("balanceMoney", (long) Math.min(expiring, account.getDoubleValue("balanceMoney")));
        coins.put("totalMoney", (long) account.getDoubleValue("balanceMoney"));
        JSONArray result = new JSONArray();
        result.add(coins);
        return result;
    }

    /** The caller's orders in the asked status (3: paid), {count} rows from start (1-based); start
     * comes back as the pages now loaded, the index of the next page the app asks for. */
    static Object orders(Call c) throws Fail {
        JSONArray rows = new JSONArray();
        for (Object o : orders(c.user())) {
            if (((JSONObject) o).getString("status").equals(c.param("status"))) rows.add(o);
        }
        rows.sort((a, b) -> ((JSONObject) b).getString("createTime").compareTo(((JSONObject) a).getString("createTime")));
        int count = c.params.getIntValue("count") > 0 ? c.params.getIntValue("count") : 20;
        int from = Math.min(Math.max(c.params.getIntValue("start"), 1) - 1, rows.size());
        JSONObject result = new JSONObject(true);
        result.put("count", rows.size());
        result.put("start", from / count + 1);
        result.put("orders", new JSONArray(rows.subList(from, Math.min(from + count, rows.size()))));
        return result;
    }
}
