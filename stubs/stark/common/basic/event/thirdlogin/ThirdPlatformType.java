/*
 * Stand-in for the stark framework's ThirdPlatformType: the third-party sign-in platforms (the ordinal
 * is sent to the server).
 */
package stark.common.basic.event.thirdlogin;

public enum ThirdPlatformType {
    WECHAT
}
