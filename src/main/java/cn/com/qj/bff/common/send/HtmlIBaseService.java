/*
 * Sends each pm call to the ESB as one form-encoded POST and maps the JSON reply. sendMesReBean
 * posts the api code and map entries to esb.url and reads an HtmlJsonReBean envelope, turning any
 * failure into an unsuccessful one. The typed helpers all pass through convert, which yields null
 * for a failed envelope and otherwise converts dataObj into a list, a single object or a
 * SupQueryResult page.
 */
package cn.com.qj.bff.common.send;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class HtmlIBaseService {

	/**
	 * Reply fields that the target class lacks are dropped instead of failing the read or the
	 * conversion.
	 */
	private final ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	@Value("${esb.url}")
	private String esbUrl;

	public HtmlJsonReBean sendMesReBean(PostParamMap<String, Object> pmap) {
		StringBuilder form = new StringBuilder("apiCode=" + pmap.getApiCode());
		for (Map.Entry<String, Object> param : pmap.entrySet()) {
			// Keys and the api code go out as they are, and only values are URL-encoded, through
			// String.valueOf, so a null value is sent as the text null; a value of 50% & more is
			// sent as 50%25+%26+more.
			form.append('&').append(param.getKey()).append('=').append(URLEncoder.encode(String.valueOf(param.getValue()), StandardCharsets.UTF_8));
		}
		HttpRequest request = HttpRequest.newBuilder(URI.create(esbUrl)).header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(form.toString())).build();
		try {
			return mapper.readValue(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body(), HtmlJsonReBean.class);
		} catch (Exception e) {
			HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
			htmlJsonReBean.setMsg("esb " + esbUrl + " not reached: " + e);
			return htmlJsonReBean;
		}
	}

	public <T> List<T> getForList(PostParamMap<String, Object> pmap, Class<T> clazz) {
		return convert(pmap, mapper.getTypeFactory().constructCollectionType(List.class, clazz));
	}

	public <T> T senReObject(PostParamMap<String, Object> pmap, Class<T> clazz) {
		return convert(pmap, mapper.constructType(clazz));
	}

	public <T> SupQueryResult<T> sendReSupObject(PostParamMap<String, Object> pmap, Class<T> clazz) {
		return convert(pmap, mapper.getTypeFactory().constructParametricType(SupQueryResult.class, clazz));
	}

	private <R> R convert(PostParamMap<String, Object> pmap, JavaType type) {
		HtmlJsonReBean htmlJsonReBean = sendMesReBean(pmap);
		// A success with no dataObj also gives null. A dataObj that does not fit the type throws
		// IllegalArgumentException from convertValue, and nothing here catches it.
		return htmlJsonReBean.isSuccess() ? mapper.convertValue(htmlJsonReBean.getDataObj(), type) : null;
	}
}
