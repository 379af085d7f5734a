/*
 * Result callback for AppTools.POST: getData gets the response body, errorInfo the error text.
 */
package pc.hh85.com.impl;

public interface IGetUrlData {
    void getData(String data);

    void errorInfo(String info);
}
