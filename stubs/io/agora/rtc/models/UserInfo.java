// Stand-in for Agora RTC SDK 3.x io.agora.rtc.models.UserInfo (a uid and the user account it stands for).
package io.agora.rtc.models;

public class UserInfo {
    public int uid;
    public String userAccount;
}
