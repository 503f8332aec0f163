/*
 * Builds the MQTT topic strings for a user in an app channel, in the form root/channel/user. For
 * root "topic", channel "42" and user "u1", the wildcard topic is "elva/topic/42/u1/#".
 */
package app.chat4;

/**
 * 根据当前项目和用户来构建MQTT的topic
 */
public class MqttTopics {
    private static String rootTopic = "topic";
    private String channelId;
    private String userId;

    public MqttTopics(String userId, String channelId) {
        this.channelId = channelId;
        this.userId = userId;
    }

    /**
     * 订阅服务推送的消息
     */
    public String getWildcardTopic() {
        return "elva/" + getBaseTopic() + "/#";
    }

    public String getPushTopic() {
        return "elva/" + getBaseTopic() + "/pushSdkMessage";
    }

    public String getBaseTopic() {
        return rootTopic + "/" + channelId + "/" + userId;
    }

    public static void setRootTopic(String rootTopic) {
        MqttTopics.rootTopic = rootTopic;
    }
}
