// Stand-in for the ESB and the pm service behind it: promotions kept in memory, each pm api code answered.
package esb;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EsbStub {

	private static final ObjectMapper MAPPER = new ObjectMapper();
	private final List<ObjectNode> promotions = new ArrayList<>();
	private int lastId;

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
	}

	public static HttpServer start(int port) throws IOException {
		EsbStub esbStub = new EsbStub();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> {
			Map<String, String> params = new HashMap<>();
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				String[] keyValue = pair.split("=", 2);
				params.put(keyValue[0], URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
			}
			ObjectNode reply = MAPPER.createObjectNode();
			try {
				reply.set("dataObj", esbStub.answer(params));
				reply.put("success", true);
			} catch (Exception e) {
				reply.put("success", false).put("msg", e.getMessage());
			}
			byte[] body = MAPPER.writeValueAsBytes(reply);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	private JsonNode answer(Map<String, String> params) throws IOException {
		String apiCode = params.get("apiCode");
		return switch (apiCode.substring(apiCode.lastIndexOf('.') + 1)) {
		case "sendSavePromotion" -> save(read(params, "pmPromotionDomain"));
		case "sendSavePromotionBatch" -> {
			read(params, "pmPromotionDomainList").forEach(this::save);
			yield null;
		}
		case "sendUpdatePromotion", "sendUpdatePromotionStr", "sendUpdatePromotionRangelist" -> {
			JsonNode changes = read(params, "pmPromotionDomain");
			ObjectNode promotion = find("promotionCode", changes.path("promotionCode").asText());
			changes.properties().stream().filter(field -> !field.getValue().isNull()).forEach(field -> promotion.set(field.getKey(), field.getValue()));
			yield null;
		}
		case "sendUpdatePromotionState", "sendUpdatePromotionStateByCode" -> {
			ObjectNode promotion = promotion(params);
			if (!promotion.path("dataState").asText().equals(params.get("oldDataState"))) {
				throw new IllegalArgumentException("dataState is not " + params.get("oldDataState"));
			}
			promotion.put("dataState", Integer.valueOf(params.get("dataState")));
			yield null;
		}
		case "deletePromotion", "deletePromotionByCode" -> {
			promotions.remove(promotion(params));
			yield null;
		}
		case "getPromotion", "getPromotionByCode", "checkBasePm", "sendPromotionGoods", "sendPromotionDeleteGoods" -> promotion(params);
		case "updateSendNum" -> {
			ObjectNode promotion = promotion(params);
			yield promotion.put("sendNum", promotion.path("sendNum").asInt() + Integer.parseInt(params.get("num"))).get("sendNum");
		}
		case "queryPromotionPage", "queryPromotionPageToDataStates" -> {
			List<ObjectNode> list = matching(params);
			yield MAPPER.valueToTree(Map.of("list", list, "total", list.size()));
		}
		case "countPromotionByRangeCode" -> MAPPER.valueToTree(matching(params).size());
		case "getPromotionGoods" -> matching(params).stream().findFirst().orElse(null);
		case "loadPromotionState", "loadPromotionIn" -> MAPPER.valueToTree(promotions.size());
		case "queryPromotionPmBySku", "queryPromotionPmBySkuAll", "queryPromotionSecKill", "queryPromotionSoBySku", "queryPromotionConBySku" -> MAPPER.valueToTree(promotions);
		case "queryPromotionPmBySkuReSkuList" -> {
			JsonNode skuBeanList = read(params, "skuBeanList");
			skuBeanList.forEach(skuBean -> ((ObjectNode) skuBean).set("pmPromotionInDomainList", MAPPER.valueToTree(promotions)));
			yield skuBeanList;
		}
		case "checkUserPm" -> {
			var coupons = MAPPER.createArrayNode();
			for (JsonNode coupon : read(params, "pmUserCouponList")) {
				if (promotions.stream().anyMatch(promotion -> promotion.path("promotionCode").equals(coupon.path("promotionCode")))) {
					coupons.add(coupon);
				}
			}
			yield coupons;
		}
		case "checkPromotionForShopping" -> MAPPER.createArrayNode().add(read(params, "ocShoppingDomain"));
		case "checkPromotionForShoppingGoods" -> read(params, "ocShoppingDomainList");
		default -> throw new IllegalArgumentException("unknown api code " + apiCode);
		};
	}

	private JsonNode read(Map<String, String> params, String name) throws IOException {
		return MAPPER.readTree(params.get(name));
	}

	private JsonNode save(JsonNode promotion) {
		promotions.add(((ObjectNode) promotion).put("promotionId", ++lastId));
		return null;
	}

	private ObjectNode promotion(Map<String, String> params) throws IOException {
		if (params.containsKey("promotionId")) {
			return find("promotionId", params.get("promotionId"));
		}
		return find("promotionCode", params.containsKey("promotionCode") ? params.get("promotionCode") : read(params, "pmPromotionInDomain").path("promotionCode").asText());
	}

	private ObjectNode find(String field, String value) {
		return promotions.stream().filter(promotion -> promotion.path(field).asText().equals(value)).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("no promotion with " + field + " " + value));
	}

	private List<ObjectNode> matching(Map<String, String> params) throws IOException {
		JsonNode map = read(params, "map");
		return promotions.stream().filter(promotion -> map.properties().stream()
				.allMatch(entry -> !promotion.has(entry.getKey()) || promotion.get(entry.getKey()).asText().equals(entry.getValue().asText()))).toList();
	}
}
