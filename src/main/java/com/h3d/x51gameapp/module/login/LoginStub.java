/*
 * Empty class with no members; it carries only its type name and the default constructor.
 */
package com.h3d.x51gameapp.module.login;

public class LoginStub {
}
