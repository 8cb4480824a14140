// Stand-in for AppLovin MAX com.applovin.mediation.MaxError (called members only).
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
