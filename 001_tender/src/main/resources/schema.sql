-- 账号表属于平台的用户系统，这里只在缺少时建出程序读取的列
CREATE TABLE IF NOT EXISTS account (
    account VARCHAR(64) NOT NULL PRIMARY KEY,
    name VARCHAR(100),
    del_flag VARCHAR(1) NOT NULL DEFAULT '0'
);
