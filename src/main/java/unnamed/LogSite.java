package unnamed;

public abstract class LogSite implements LogSiteSource {
   public static final LogSiteMetadata UNKNOWN_SITE = new LogSiteMetadata();

   public String getClassName() {
      return "<unknown class>";
   }

   public String getMethodName() {
      return "<unknown method>";
   }

   public int getLineNumber() {
      return 0;
   }

   public String getFileName() {
      return null;
   }

   public String getFilePath() {
      return null;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("LogSite{ class=")).append(this.getClassName()).append(", method=").append(this.getMethodName()).append(", line=").append(this.getLineNumber());
      // File name and path are appended only when non-null, so the default form lists just class,
      // method and line.
      if(this.getFileName() != null) {
         builder.append(", file=").append(this.getFileName());
      }

      if(this.getFilePath() != null) {
         builder.append(", filePath=").append(this.getFilePath());
      }

      return builder.append(" }").toString();
   }
}
