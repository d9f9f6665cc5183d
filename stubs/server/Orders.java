// Stand-in for the app's backend: the orders it keeps, as submitted (in memory).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.NavigableMap;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.BiFunction;
import java.util.function.IntFunction;

/**
 * Orders by id, each held in the shape get_order answers: order_info, item_info, addr_info.
 * Status (admin_order_status): 0 cancelled, 1 unpaid, 3 closed, 4 completed, 5 to send.
 * Prices are in cents, times in seconds.
 */
class Orders {
    /**
     * Keeps orders in a TreeMap keyed by ids counted up past 1000. submit prices each request from
     * the price tables in data; when a client price differs from the current one it answers
     * is_changed and stores nothing, and otherwise it stores an unpaid order. cancel, delete, pay,
     * refresh and googlePayNotify then move that order's admin_order_status. Pay type 23 spends
     * uses from a private copy of data's subscription. A PayPal order counts as paid only after
     * capturePayPalForTest records its payment id and a later refresh sees it.
     */
    private static final int CUTOUT = 6, ADJUSTMENT = 5;

    private final JsonObject data;
    private final JsonObject subscription;
    private final TreeMap<Integer, JsonObject> orders = new TreeMap<>();
    private final Set<String> capturedPayments = new HashSet<>();
    private int lastId = 1000;
    private int lastItemId;

    Orders(JsonObject data) {
        this.data = data;
        this.subscription = data.getAsJsonObject("subscription").deepCopy();
    }

    static int num(JsonObject o, String key, int fallback) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    synchronized JsonObject subscription() {
        return subscription.deepCopy();
    }

    /**
     * Three kinds: item_array (electronic items, item_type 0, or a print order, item_type 1, with
     * its address; an item without a typeset gets one made from its processed photo), segment (cutout) and otherwise an adjustment. A client price that differs from
     * the current one is answered with is_changed and the current price, and no order is made.
     */
    synchronized JsonObject submit(JsonObject body, IntFunction<JsonObject> goodsById, BiFunction<String, Integer, String> typeset,
                                   String uuid, String platform) {
        JsonObject prices = data.getAsJsonObject("price").getAsJsonObject("price_params");
        JsonObject sys = data.getAsJsonObject("sys_config");
        JsonObject info = new JsonObject();
        JsonArray items = new JsonArray();
        JsonObject answer = new JsonObject();
        int total = 0;
        boolean changed = false;
        long now = System.currentTimeMillis() / 1000;

        if (body.has("item_array")) {
            boolean print = false;
            for (JsonElement e : body.getAsJsonArray("item_array")) {
                JsonObject in = e.getAsJsonObject();
                JsonObject goods = goodsById.apply(num(in, "goods_id", 0));
                JsonObject item = in.deepCopy();
                item.remove("img_json");
                item.add("img_json_obj", in.get("img_json"));
                JsonObject img = in.get("img_json") instanceof JsonObject ? item.getAsJsonObject("img_json_obj") : null;
                if (img != null && !img.has("typeset")) {
                    String sheet = typeset.apply(text(img, "processed"), num(goods, "cnt_per_typeset", 1));
                    if (sheet != null) {
                        img.addProperty("typeset", sheet);
                    }
                }
                item.add("goods_name", goods.get("goods_name"));
                item.add("category_type", goods.get("category_type"));
                item.add("cnt_per_typeset", goods.get("cnt_per_typeset"));
                int count = num(in, "item_cnt", 1);
                int price;
                if (num(in, "item_type", 0) == 1) {
                    print = true;
                    int paper = num(goods, "sale_paper_price", 0);
                    price = (paper == 0 ? num(prices, "paper_price", 0) : paper) * count;
                } else {
                    price = num(goods, "sale_elec_price", 0)
                            + (num(in, "use_beautify", 0) == 1 ? num(prices, "beautify_price", 0) : 0)
                            + (num(in, "use_clothes", 0) == 1 ? num(prices, "clothes_price", 0) : 0);
                }
                item.addProperty("item_cnt", count);
                item.addProperty("item_price", price);
                items.add(item);
                total += price;
                if (items.size() == 1) {
                    info.add("category_type", goods.get("category_type"));
                    info.addProperty("use_beautify", num(in, "use_beautify", 0));
                    info.addProperty("use_clothes", num(in, "use_clothes", 0));
                    answer.add("sale_elec_price", goods.get("sale_elec_price"));
                    changed = body.has("client_sale_elec_price")
                            && num(body, "client_sale_elec_price", 0) != num(goods, "sale_elec_price", 0);
                }
            }
            if (print) {
                int express = num(prices, "express_price", 0);
                total += express;
                info.addProperty("express_price", express);
                JsonObject address = new JsonObject();
                for (String key : new String[]{"paper_type", "first_name", "last_name", "email", "country", "state", "city", "street", "zip", "phone", "code"}) {
                    if (body.has(key)) {
                        address.add(key, body.get(key));
                    }
                }
                info.add("print_order_info", address);
            }
        } else {
            boolean cutout = body.has("segment");
            String priceKey = cutout ? "segment_price" : "adjustment_price";
            total = num(sys, priceKey, 0);
            changed = num(body, cutout ? "client_segment_price" : "client_adjustment_price", total) != total;
            answer.addProperty(priceKey, total);
            info.addProperty("category_type", cutout ? CUTOUT : ADJUSTMENT);
            JsonObject img = new JsonObject();
            for (String key : new String[]{"original", "processed", "segment", "background"}) {
                if (body.has(key)) {
                    img.add(key, body.get(key));
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("item_type", 0);
            item.addProperty("item_cnt", 1);
            item.addProperty("item_price", total);
            item.addProperty("category_type", cutout ? CUTOUT : ADJUSTMENT);
            item.add("photo_width", body.get("photo_width"));
            item.add("photo_height", body.get("photo_height"));
            item.addProperty("use_pixel", num(body, "use_pixel", 0));
            item.add("img_json_obj", img);
            items.add(item);
        }
        answer.addProperty("share_discount", num(data.getAsJsonObject("price").getAsJsonObject("share_params"), "share_discount", 0));
        answer.addProperty("is_changed", changed);
        if (changed) {
            answer.addProperty("order_id", 0);
            answer.addProperty("msg", "The price has changed, please check it and submit again.");
            return answer;
        }

        int orderId = ++lastId;
        info.addProperty("order_id", orderId);
        info.addProperty("admin_order_status", 1);
        info.addProperty("pay_status", 0);
        info.addProperty("create_time", now);
        info.addProperty("update_time", 0);
        info.addProperty("items_price", total - num(info, "express_price", 0));
        info.addProperty("total_price", total);
        info.addProperty("google_price", text(body, "google_price"));
        info.addProperty("share_google_price", text(body, "share_google_price"));
        info.addProperty("wxshare", num(body, "wxshare", 0));
        info.addProperty("platform", platform.isEmpty() ? 0 : Integer.parseInt(platform));
        info.addProperty("uuid", uuid);
        for (JsonElement item : items) {
            item.getAsJsonObject().addProperty("order_id", orderId);
            item.getAsJsonObject().addProperty("item_id", ++lastItemId);
            item.getAsJsonObject().addProperty("create_time", String.valueOf(now));
        }
        JsonObject order = new JsonObject();
        order.add("order_info", info);
        order.add("item_info", items);
        orders.put(orderId, order);

        answer.addProperty("order_id", orderId);
        answer.addProperty("msg", "");
        return answer;
    }

    private JsonObject order(int orderId) {
        JsonObject order = orders.get(orderId);
        if (order == null) {
            throw new ApiServer.Refused("No such order: " + orderId);
        }
        return order;
    }

    private static JsonObject info(JsonObject order) {
        return order.getAsJsonObject("order_info");
    }

    synchronized JsonObject detail(int orderId) {
        return order(orderId).deepCopy();
    }

    /** The device's orders, newest first, one page after last_order_id. */
    synchronized JsonObject list(String uuid, int lastOrderId) {
        int pageSize = data.get("page_size").getAsInt();
        JsonArray page = new JsonArray();
        NavigableMap<Integer, JsonObject> older = lastOrderId > 0 ? orders.headMap(lastOrderId, false) : orders;
        for (JsonObject order : older.descendingMap().values()) {
            if (page.size() < pageSize && text(info(order), "uuid").equals(uuid)) {
                page.add(order.deepCopy());
            }
        }
        JsonObject result = new JsonObject();
        result.add("order_array", page);
        result.addProperty("page_size", pageSize);
        return result;
    }

    synchronized JsonObject count(String uuid) {
        int count = 0;
        for (JsonObject order : orders.values()) {
            if (text(info(order), "uuid").equals(uuid)) {
                count++;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("order_count", count);
        return result;
    }

    private void setStatus(JsonObject info, int status) {
        info.addProperty("admin_order_status", status);
        info.addProperty("update_time", System.currentTimeMillis() / 1000);
    }

    /** Only an unpaid order can be cancelled. */
    synchronized JsonObject cancel(int orderId) {
        JsonObject info = info(order(orderId));
        if (num(info, "admin_order_status", 0) != 1) {
            throw new ApiServer.Refused("Only unpaid orders can be cancelled.");
        }
        setStatus(info, 0);
        return new JsonObject();
    }

    /** Cancelled, closed and completed orders can be deleted. */
    synchronized JsonObject delete(int orderId) {
        int status = num(info(order(orderId)), "admin_order_status", 0);
        if (status != 0 && status != 3 && status != 4) {
            throw new ApiServer.Refused("This order can't be deleted now.");
        }
        orders.remove(orderId);
        JsonObject result = new JsonObject();
        result.addProperty("orderId", orderId);
        return result;
    }

    /** Paid: a digital order is completed, a print order waits to be sent. */
    private void markPaid(JsonObject order) {
        JsonObject info = info(order);
        JsonArray items = order.getAsJsonArray("item_info");
        boolean digital = items.size() == 0 || num(items.get(0).getAsJsonObject(), "item_type", 0) == 0;
        setStatus(info, digital ? 4 : 5);
        info.addProperty("pay_status", 1);
        info.addProperty("pay_time", String.valueOf(System.currentTimeMillis() / 1000));
    }

    /**
     * Records the pay type. A free order is paid at once; pay type 23 spends one of the
     * subscription's uses, if it has one; 17 (PayPal) gets a payment id.
     */
    synchronized JsonObject pay(int orderId, int payType) {
        JsonObject order = order(orderId);
        JsonObject info = info(order);
        if (num(info, "admin_order_status", 0) != 1) {
            throw new ApiServer.Refused("This order is not waiting for payment.");
        }
        int total = num(info, "total_price", 0);
        JsonObject result = new JsonObject();
        result.addProperty("total_price", total);
        if (total == 0) {
            markPaid(order);
        } else if (payType == 23) {
            int uses = num(subscription, "available_count", 0);
            boolean active = num(subscription, "is_subscribe", 0) == 1
                    && subscription.get("expire_date").getAsLong() > System.currentTimeMillis();
            if (!active || uses < 1) {
                throw new ApiServer.Refused("No subscription uses left.");
            }
            subscription.addProperty("available_count", uses - 1);
            markPaid(order);
        } else if (payType == 17) {
            String paymentId = "PAYID-" + orderId + "-" + System.currentTimeMillis();
            info.addProperty("out_trade_no", paymentId);
            result.addProperty("payment_id", paymentId);
        }
        info.addProperty("pay_type", payType);
        return result;
    }

    /**
     * Test hook (no endpoint calls it): ships a paid print order under a tracking number. It stays
     * "to send" (5), the paid print status the order screen draws with the shipping step.
     */
    synchronized void shipForTest(int orderId, String trackingNo) {
        JsonObject info = info(order(orderId));
        if (num(info, "admin_order_status", 0) != 5 || !info.has("print_order_info")) {
            throw new ApiServer.Refused("Only a paid print order can be shipped.");
        }
        info.getAsJsonObject("print_order_info").addProperty("tracking", trackingNo);
    }

    /**
     * Test hook (no endpoint calls it): the PayPal payment the server created (order_pay's
     * payment_id) is captured, as PayPal would report after the buyer approved it.
     */
    synchronized void capturePayPalForTest(String paymentId) {
        if (orders.values().stream().noneMatch(order -> text(info(order), "out_trade_no").equals(paymentId))) {
            throw new ApiServer.Refused("No such PayPal payment: " + paymentId);
        }
        capturedPayments.add(paymentId);
    }

    /** The order's status; an unpaid order whose PayPal payment was captured is paid first. */
    synchronized JsonObject refresh(int orderId) {
        JsonObject order = order(orderId);
        if (num(info(order), "admin_order_status", 0) == 1 && capturedPayments.contains(text(info(order), "out_trade_no"))) {
            markPaid(order);
        }
        return info(order).deepCopy();
    }

    /** A Play purchase receipt pays the order; a receipt without a purchase token is refused. */
    synchronized JsonObject googlePayNotify(JsonObject body) {
        JsonObject order = order(num(body, "order_id", 0));
        JsonObject receipt = body.has("receipt") ? body.getAsJsonObject("receipt") : new JsonObject();
        if (text(receipt, "purchaseToken").isEmpty()) {
            throw new ApiServer.Refused("The receipt has no purchase token.");
        }
        if (num(info(order), "admin_order_status", 0) == 1) {
            info(order).addProperty("transaction_id", text(receipt, "orderId"));
            markPaid(order);
        }
        return new JsonObject();
    }
}
