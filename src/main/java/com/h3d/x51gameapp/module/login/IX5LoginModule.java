package com.h3d.x51gameapp.module.login;

/**
 * The login module as the sign-in callbacks and pages look it up; X5LoginModule implements it.
 */
public interface IX5LoginModule extends LoginView {
}
