package com.android.administrator.learningdrops.act.agency.order;

import com.google.gson.JsonObject;

import backend.Backend;

/**
 * Puts a course order of the seed's piano course (agency 2) into the backend stand-in's "orders", in the
 * shape OrderApi keeps, for the jobs that start from an order the user already has.
 */
public class TestOrders {

    public static JsonObject add(Backend backend, long userId, int status, double price) {
        JsonObject order = new JsonObject();
        long orderId = backend.state().newId();
        order.addProperty("orderId", orderId);
        order.addProperty("orderNum", "T" + orderId);
        order.addProperty("userId", userId);
        order.addProperty("agencyId", 2);
        order.addProperty("agencyName", "七彩琴行");
        order.addProperty("orderType", 0);
        order.addProperty("commodityId", 3);
        order.addProperty("commodityName", "钢琴一对一");
        order.addProperty("commodityNum", 1);
        order.addProperty("unitPrice", price);
        order.addProperty("totalPrice", price);
        order.addProperty("realPrice", price);
        order.addProperty("status", status);
        order.addProperty("evaluate", 0);
        order.addProperty("groupOrder", 0);
        order.addProperty("createTime", System.currentTimeMillis());
        order.addProperty("phone", "020-87654321");
        order.addProperty("address", "广州市越秀区中山五路2号");
        order.addProperty("lng", 113.2705);
        order.addProperty("lat", 23.1292);
        backend.state().table("orders").add(order);
        return order;
    }
}
