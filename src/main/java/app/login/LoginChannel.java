package app.login;

/**
 * Login providers; login2 handles each value in its own branch.
 */
public enum LoginChannel {
  QQ, WECHAT
}
