/*
 * Base for the JSON data models. It serializes the subclass with Gson, flattens it into a
 * URL-encoded query string, and gives a shallow clone. Subclasses get their field names from their
 * SerializedName keys.
 */
package tid.sktelecom.ssolib.model;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

import tid.sktelecom.ssolib.common.JsonUtil;
import tid.sktelecom.ssolib.common.SsoLogger;

public class JsonBaseModel implements Cloneable{

    /**
     * 생성자.
     */
	public JsonBaseModel(){
		
	}
	
	/**
	 * Json to query string
	 */
	public String toQueryString(){
		// The Gson round-trip turns fields into a map under their serialized names, and Gson
		// leaves null fields out by default.
		Map<?, ?> hm = JsonUtil.fromJson(new Gson().toJson(this), Map.class);
		Set<?> sets = hm.keySet();
		
		StringBuilder sb = new StringBuilder();
		
		// String values are appended directly, and nested objects are flattened one level with no
		// parent prefix. For example, {"a":"x y","d":{"k":"v"}} gives a=x+y&k=v.
		for(String key : (Set<String>)sets){ 
			if(hm.get(key) instanceof String){
				sb.append(key + "=" + encodeValue((String)hm.get(key)) + "&");
			}else{
				Map<?, ?> tempHm = (Map<?, ?>)hm.get(key);
				Set<?> tempSets = tempHm.keySet();
				for(String key2 : (Set<String>)tempSets){ 
					sb.append(key2 + "=" + encodeValue((String)tempHm.get(key2)) + "&");
				}
			}
		}
		
		// Drops the trailing "&" after the last pair, and an object with no fields gives an empty
		// string.
		if(sb.length() > 0){
			sb.setLength(sb.length() - 1);
		}
		
		return sb.toString();
	}

	private static String encodeValue(String value){
		if(value == null){
			return null;
		}
		try{
			return URLEncoder.encode(value, "UTF-8");
		}catch(UnsupportedEncodingException e){
			return value;
		}
	}

    /**
     * 데이터 Clone
     * @return clone 정보
     */
	@Override
	public Object clone(){
		Object obj = null;
		
		try{
			// The class implements Cloneable, so Object.clone makes a shallow copy of the fields.
			obj = super.clone();
		}catch(CloneNotSupportedException ce){
			SsoLogger.logError(ce.getMessage());
		}
		
		return obj;
	}
	
    /**
     * DataModel To Json String.
     * @return Json 변환 데이터
     */
	public String toJson(){
		Gson gson = new Gson();
		return gson.toJson(this);
	}

}
