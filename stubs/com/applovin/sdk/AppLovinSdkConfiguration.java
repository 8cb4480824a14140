// Stand-in for AppLovin com.applovin.sdk.AppLovinSdkConfiguration (type only).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
