package com.veldalin.lorvero.models;

import com.veldalin.lorvero.annotation.ApiMapping;
import com.veldalin.lorvero.annotation.BodyMapping;
import com.sn.main.SNManager;

import org.json.JSONObject;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base of the models. Models travel in intents and are stored as JSON, so $ is transient and must
 * be set again with set$ after either.
 */
public class BaseModel implements Serializable, Cloneable {
    protected transient SNManager $;

    public BaseModel(SNManager manager) {
        this.$ = manager;
    }

    public void set$(SNManager manager) {
        this.$ = manager;
    }

    /**
     * A shallow copy.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Fills each ApiMapping field from the JSON key it names; keys that are absent or null leave
     * their field as it is.
     */
    public void fromJson(JSONObject json) throws Exception {
        for (Field field : fields()) {
            ApiMapping mapping = field.getAnnotation(ApiMapping.class);
            if (mapping == null || json.isNull(mapping.value())) continue;
            Class<?> type = field.getType();
            String key = mapping.value();
            field.set(this, type == double.class ? json.getDouble(key)
                    : type == int.class ? json.getInt(key)
                    : type == boolean.class ? json.getBoolean(key)
                    : json.getString(key));
        }
    }

    /**
     * The BodyMapping fields that hold a value, as text under the key each names.
     */
    public HashMap<String, String> toBody() {
        HashMap<String, String> body = new HashMap<>();
        try {
            for (Field field : fields()) {
                BodyMapping mapping = field.getAnnotation(BodyMapping.class);
                Object value = mapping == null ? null : field.get(this);
                if (value != null) body.put(mapping.value(), String.valueOf(value));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return body;
    }

    ArrayList<Field> fields() {
        ArrayList<Field> fields = new ArrayList<>();
        for (Class<?> c = getClass(); c != BaseModel.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
