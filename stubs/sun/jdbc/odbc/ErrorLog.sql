-- Schema of the ODBC data source that JmTSErrorLog writes to (see JdbcOdbcDriver).
CREATE TABLE IF NOT EXISTS `ErrorLog` (
  `Class` VARCHAR(100),
  `Method` VARCHAR(50),
  `Location` VARCHAR(50),
  `Data` VARCHAR(255),
  `Date` VARCHAR(20)
);
