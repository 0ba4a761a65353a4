package com.vivo.unionsdk.e;

/**
 * Stand-in for vivo's account SDK: the state of a login's checks.
 */
public class AuthState {
}
