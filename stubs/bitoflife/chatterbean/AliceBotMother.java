// Stand-in for ChatterBean's bitoflife.chatterbean.AliceBotMother: builds an AliceBot from the AIML files (*.aiml)
// found in a corpus folder, or from a small built-in table when the folder holds none.
package bitoflife.chatterbean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AliceBotMother {
    private static final String[][] BUILT_IN = {
            {"DEFAULTWELCOMETEXT", "Hi, I am <bot name=\"name\"/>. What can I do for you?"},
            {"HELLO", "Hello! Ask me anything about the app."},
            {"HI", "Hello! Ask me anything about the app."},
            {"HELLO *", "Hello! Ask me anything about the app."},
            {"THANK YOU *", "You are welcome."},
            {"THANKS", "You are welcome."},
            {"WHO ARE YOU", "I am <bot name=\"name\"/>, the assistant of <bot name=\"master\"/>."},
            {"*", "Let me pass \"<star/>\" on to <bot name=\"master\"/>."},
    };

    private final Map<String, List<AliceBot.Category>> corpora = new HashMap<>();

    /** Forgets the corpora read so far, so the next newInstance reads its folder again. */
    public void setUp() {
        corpora.clear();
    }

    public AliceBot newInstance(String corpusPath, String botName, String master) throws Exception {
        List<AliceBot.Category> categories = corpora.get(corpusPath);
        if (categories == null) {
            categories = new ArrayList<>();
            File[] files = new File(corpusPath).listFiles((dir, name) -> name.endsWith(".aiml"));
            if (files != null) for (File f : files) AliceBot.loadAiml(f, categories);
            if (categories.isEmpty()) {
                for (String[] c : BUILT_IN) categories.add(new AliceBot.Category(c[0], c[1]));
            }
            corpora.put(corpusPath, categories);
        }
        return new AliceBot(categories, botName, master);
    }
}
