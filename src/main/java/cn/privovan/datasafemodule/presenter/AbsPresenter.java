/*
 * Declares an abstract class with no members, for other classes to extend.
 */
package cn.privovan.datasafemodule.presenter;

public abstract class AbsPresenter {

}
