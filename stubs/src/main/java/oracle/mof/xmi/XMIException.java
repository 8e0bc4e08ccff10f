// Stand-in for the host IDE: an XMI read or write failure.
package oracle.mof.xmi;

public class XMIException extends Exception
{
  public XMIException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
