// Stand-in for the host IDE: collects the errors found while reading an XMI file.
package oracle.mof.xmi;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public class XMIErrorHandler
{
  private final URL m_url;
  private final List<XMIErrorMessage> m_messages = new ArrayList<XMIErrorMessage>();

  public XMIErrorHandler(URL url)
  {
    m_url = url;
  }

  void error(String message)
  {
    m_messages.add(new XMIErrorMessage(m_url + ": " + message));
  }

  public boolean hasErrors()
  {
    return !m_messages.isEmpty();
  }

  public void sort()
  {
    m_messages.sort(Comparator.comparing(XMIErrorMessage::toString));
  }

  public Collection<XMIErrorMessage> getMessages()
  {
    return m_messages;
  }

  public static class XMIErrorMessage
  {
    private final String m_text;

    XMIErrorMessage(String text)
    {
      m_text = text;
    }

    public String toString()
    {
      return m_text;
    }
  }
}
