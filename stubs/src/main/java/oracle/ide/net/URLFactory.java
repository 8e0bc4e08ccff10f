// Stand-in for the host IDE: builds file: URLs. A folder URL always ends in "/".
package oracle.ide.net;

import java.net.MalformedURLException;
import java.net.URL;

public class URLFactory
{
  public static URL newURL(String spec)
  {
    try
    {
      return new URL(spec);
    }
    catch (MalformedURLException e)
    {
      throw new IllegalArgumentException(spec, e);
    }
  }

  public static URL newURL(URL dir, String name)
  {
    try
    {
      return new URL(dir, name);
    }
    catch (MalformedURLException e)
    {
      throw new IllegalArgumentException(name, e);
    }
  }

  public static URL newDirURL(URL dir, String relPath)
  {
    return newURL(dir, relPath.endsWith("/") ? relPath : relPath + "/");
  }
}
