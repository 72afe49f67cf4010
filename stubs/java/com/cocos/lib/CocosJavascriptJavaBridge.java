package com.cocos.lib;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Cocos engine's bridge into JavaScript. There is no JS engine here: it prints
 * each script and keeps it, so a run can read what the game would have executed.
 */
public class CocosJavascriptJavaBridge {
    public static final List<String> scripts = new ArrayList<>();

    public static void evalString(String script) {
        System.out.println("evalString: " + script);
        scripts.add(script);
    }
}
