package io.dcloud;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;
import io.dcloud.feature.uniapp.ui.component.UniVContainer;

/**
 * Stand-in for DCloud's uni-app SDK (not served by any registry here): the runtime's entry screen,
 * doing the host's part and no more. It reads the plug-in registration that the app ships
 * (assets/dcloud_uniplugins.json), mounts the registered components, creates a module on its first
 * call, calls its {@link UniJSMethod} methods by name with JSON arguments, hands every callback
 * answer and fired event to the output, and forwards activity and permission results to the
 * modules. The uni-app pages themselves (JS) are not part of this build: their calls come from
 * whoever drives this screen (the launcher, or a test).
 */
public class PandoraEntry extends AppCompatActivity {

    private static final String TAG = "PandoraEntry";

    /** Where answers and events go: one line each. The launcher prints them. */
    public interface Output {
        void println(String line);
    }

    private static Output output = line -> Log.i(TAG, line);

    private final Map<String, String> moduleClasses = new LinkedHashMap<>();
    private final Map<String, String> componentClasses = new LinkedHashMap<>();
    private final Map<String, UniModule> modules = new LinkedHashMap<>();
    private final List<UniVContainer<?>> components = new ArrayList<>();
    private UniSDKInstance instance;

    public static void setOutput(Output out) {
        output = out;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = new UniSDKInstance(this, (component, type, params) ->
                output.println("event " + component + "." + type + " " + JSON.toJSONString(params)));
        readPluginRegistration();
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        for (Map.Entry<String, String> entry : componentClasses.entrySet()) {
            try {
                UniVContainer<?> component = (UniVContainer<?>) Class.forName(entry.getValue())
                        .getConstructor(UniSDKInstance.class, io.dcloud.feature.uniapp.ui.component.AbsVContainer.class, AbsComponentData.class)
                        .newInstance(instance, null, new AbsComponentData(entry.getKey()));
                components.add(component);
                page.addView(component.getHostView(), new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            } catch (ReflectiveOperationException e) {
                output.println("component " + entry.getKey() + " not mounted: " + e);
            }
        }
        setContentView(page);
    }

    private void readPluginRegistration() {
        try (InputStream in = getAssets().open("dcloud_uniplugins.json")) {
            JSONObject root = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
            for (Object group : root.getJSONArray("nativePlugins")) {
                for (Object item : ((JSONObject) group).getJSONArray("plugins")) {
                    JSONObject plugin = (JSONObject) item;
                    Map<String, String> target = "component".equals(plugin.getString("type")) ? componentClasses : moduleClasses;
                    target.put(plugin.getString("name"), plugin.getString("class"));
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("dcloud_uniplugins.json", e);
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The module registered under this name, created with this page's instance on its first use. */
    public UniModule getModule(String name) throws ReflectiveOperationException {
        UniModule module = modules.get(name);
        if (module == null) {
            String className = moduleClasses.get(name);
            if (className == null) {
                throw new ClassNotFoundException("no module registered as " + name);
            }
            module = (UniModule) Class.forName(className).getConstructor().newInstance();
            module.mUniSDKInstance = instance;
            modules.put(name, module);
        }
        return module;
    }

    public List<UniVContainer<?>> getComponents() {
        return components;
    }

    /**
     * Calls Module.method as JS does. args: a JSON array of the arguments (a single value stands
     * for a one-element array); every UniJSCallback parameter gets a callback that prints its answers.
     */
    public void callModule(String moduleName, String methodName, String args) throws ReflectiveOperationException {
        UniModule module = getModule(moduleName);
        Method method = null;
        for (Method candidate : module.getClass().getMethods()) {
            if (candidate.getName().equals(methodName) && candidate.isAnnotationPresent(UniJSMethod.class)) {
                method = candidate;
            }
        }
        if (method == null) {
            throw new NoSuchMethodException(moduleName + "." + methodName + " is no @UniJSMethod");
        }
        Object parsed = args == null || args.trim().isEmpty() ? new JSONArray() : JSON.parse(args);
        JSONArray values = parsed instanceof JSONArray ? (JSONArray) parsed : new JSONArray(java.util.Collections.singletonList(parsed));
        Class<?>[] types = method.getParameterTypes();
        Object[] arguments = new Object[types.length];
        int next = 0;
        for (int i = 0; i < types.length; i++) {
            if (types[i] == UniJSCallback.class) {
                arguments[i] = callback(moduleName + "." + methodName);
            } else {
                arguments[i] = next < values.size() ? values.getObject(next, types[i]) : null;
                next++;
            }
        }
        method.invoke(module, arguments);
    }

    private static UniJSCallback callback(String name) {
        return new UniJSCallback() {
            @Override
            public void invoke(Object data) {
                output.println("callback " + name + " " + text(data));
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                output.println("callback(keep) " + name + " " + text(data));
            }
        };
    }

    private static String text(Object data) {
        return data instanceof org.json.JSONObject || data instanceof org.json.JSONArray ? data.toString() : JSON.toJSONString(data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (UniModule module : modules.values()) {
            module.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (UniModule module : modules.values()) {
            module.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        for (UniVContainer<?> component : components) {
            component.onActivityDestroy();
        }
        super.onDestroy();
    }
}
