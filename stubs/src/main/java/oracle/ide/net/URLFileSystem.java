// Stand-in for the host IDE: file operations on file: URLs.
package oracle.ide.net;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class URLFileSystem
{
  /**
   * This stub handles only file: URLs and maps each one to a java.io.File, whereas the IDE's
   * URLFileSystem passes each protocol to a helper registered for it. Here a URL that is not a
   * file URI makes toFile throw IllegalArgumentException, either from new File(URI) or from the
   * rethrow below, and every method that goes through toFile passes that exception on.
   */
  public static File toFile(URL url)
  {
    try
    {
      return new File(url.toURI());
    }
    catch (URISyntaxException e)
    {
      throw new IllegalArgumentException(url.toString(), e);
    }
  }

  public static String toDisplayString(URL url)
  {
    return getPlatformPathName(url);
  }

  public static String getPlatformPathName(URL url)
  {
    return toFile(url).getPath();
  }

  public static InputStream openInputStream(URL url) throws IOException
  {
    return new FileInputStream(toFile(url));
  }

  public static OutputStream openOutputStream(URL url) throws IOException
  {
    return new FileOutputStream(toFile(url));
  }

  public static boolean exists(URL url)
  {
    return toFile(url).exists();
  }

  public static boolean mkdirs(URL url)
  {
    return toFile(url).mkdirs();
  }

  public static boolean delete(URL url)
  {
    return toFile(url).delete();
  }

  /**
   * Returns the folder URL that holds url, which may itself be a folder URL.
   */
  public static URL getParent(URL url)
  {
    String s = url.toString();
    return URLFactory.newURL(s.substring(0, s.lastIndexOf('/', s.length() - 2) + 1));
  }

  /**
   * Returns the last segment of the URL, without a folder's trailing "/".
   */
  public static String getFileName(URL url)
  {
    String s = url.getPath();
    if (s.endsWith("/"))
      s = s.substring(0, s.length() - 1);
    return s.substring(s.lastIndexOf('/') + 1);
  }

  public static String getName(URL url)
  {
    String name = getFileName(url);
    return name.substring(0, name.length() - getSuffix(url).length());
  }

  /**
   * Returns the suffix with its dot, or "" if the file name has none.
   */
  public static String getSuffix(URL url)
  {
    String name = getFileName(url);
    int dot = name.lastIndexOf('.');
    return dot < 0 ? "" : name.substring(dot);
  }

  public static URL convertSuffix(URL url, String oldSuffix, String newSuffix)
  {
    String s = url.toString();
    if (s.endsWith(oldSuffix))
      s = s.substring(0, s.length() - oldSuffix.length());
    return URLFactory.newURL(s + newSuffix);
  }

  public static boolean setReadOnly(URL url, boolean readOnly)
  {
    return toFile(url).setWritable(!readOnly);
  }

  public static void copy(URL from, URL to) throws IOException
  {
    Files.copy(toFile(from).toPath(), toFile(to).toPath(), StandardCopyOption.REPLACE_EXISTING);
  }

  public static void copy(InputStream in, URL to) throws IOException
  {
    try (InputStream is = in)
    {
      Files.copy(is, toFile(to).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
  }

  public static boolean renameTo(URL from, URL to)
  {
    return toFile(from).renameTo(toFile(to));
  }

  public static URL createTempFile(String name, String suffix, URL dir) throws IOException
  {
    File file = File.createTempFile(name + "___", suffix, dir == null ? null : toFile(dir));
    return file.toURI().toURL();
  }
}
