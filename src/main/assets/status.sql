-- Status data, run statement by statement (each ends with ;newline) by StatusDatabase.onCreate.
-- Rows with catid 0 are categories in order; others are statuses of category catid. Ids are unique across tables.
CREATE TABLE english_status (id INTEGER PRIMARY KEY, catid INTEGER, title TEXT);
INSERT INTO english_status VALUES
(1001,0,'Batting'),
(1002,0,'Bowling'),
(1003,0,'Fans'),
(1004,1,'Keep calm and hit a six.'),
(1005,1,'Eyes on the ball, heart in the game.'),
(1006,1,'Every run counts.'),
(1007,1,'Play straight, stay long.'),
(1008,2,'Line and length win matches.'),
(1009,2,'One ball can change the game.'),
(1010,2,'Bowl fast, dream big.'),
(1011,3,'Cricket is not a game, it is a feeling.'),
(1012,3,'Cheer loud, the last over is ours.'),
(1013,3,'Win or lose, we love this team.');
CREATE TABLE hindi_status (id INTEGER PRIMARY KEY, catid INTEGER, title TEXT);
INSERT INTO hindi_status VALUES
(2001,0,'बल्लेबाज़ी'),
(2002,0,'गेंदबाज़ी'),
(2003,1,'हर रन कीमती है।'),
(2004,1,'गेंद पर नज़र, दिल में जीत।'),
(2005,1,'छक्का मारो, शान से जियो।'),
(2006,2,'सही लाइन, सही लेंथ।'),
(2007,2,'एक गेंद मैच बदल सकती है।'),
(2008,2,'विकेट लो, जश्न मनाओ।');
CREATE TABLE gujarati_status (id INTEGER PRIMARY KEY, catid INTEGER, title TEXT);
INSERT INTO gujarati_status VALUES
(3001,0,'બેટિંગ'),
(3002,0,'બોલિંગ'),
(3003,1,'દરેક રન કિંમતી છે.'),
(3004,1,'છગ્ગો મારો, મોજ કરો.'),
(3005,1,'બોલ પર નજર રાખો.'),
(3006,2,'એક બોલ મેચ બદલી શકે છે.'),
(3007,2,'વિકેટ લો, ઉજવણી કરો.'),
(3008,2,'ક્રિકેટ અમારો જુસ્સો છે.');
CREATE TABLE bangla_status (id INTEGER PRIMARY KEY, catid INTEGER, title TEXT);
INSERT INTO bangla_status VALUES
(4001,0,'ব্যাটিং'),
(4002,0,'বোলিং'),
(4003,1,'প্রতিটি রান মূল্যবান।'),
(4004,1,'ছক্কা মারো, আনন্দ করো।'),
(4005,1,'বলের দিকে চোখ রাখো।'),
(4006,2,'একটি বল ম্যাচ বদলে দিতে পারে।'),
(4007,2,'উইকেট নাও, উৎসব করো।'),
(4008,2,'ক্রিকেট আমাদের ভালোবাসা।');
CREATE TABLE kannad_status (id INTEGER PRIMARY KEY, catid INTEGER, title TEXT);
INSERT INTO kannad_status VALUES
(5001,0,'ಬ್ಯಾಟಿಂಗ್'),
(5002,0,'ಬೌಲಿಂಗ್'),
(5003,1,'ಪ್ರತಿ ರನ್ ಮುಖ್ಯ.'),
(5004,1,'ಸಿಕ್ಸರ್ ಹೊಡೆಯಿರಿ!'),
(5005,1,'ಚೆಂಡಿನ ಮೇಲೆ ಕಣ್ಣಿಡಿ.'),
(5006,2,'ಒಂದು ಚೆಂಡು ಪಂದ್ಯ ಬದಲಿಸಬಹುದು.'),
(5007,2,'ವಿಕೆಟ್ ಪಡೆಯಿರಿ!'),
(5008,2,'ಕ್ರಿಕೆಟ್ ನಮ್ಮ ಪ್ರೀತಿ.');
CREATE TABLE marathi_status (id INTEGER PRIMARY KEY, catid INTEGER, title TEXT);
INSERT INTO marathi_status VALUES
(6001,0,'फलंदाजी'),
(6002,0,'गोलंदाजी'),
(6003,1,'प्रत्येक धाव महत्त्वाची.'),
(6004,1,'षटकार मारा, आनंद घ्या!'),
(6005,1,'चेंडूवर नजर ठेवा.'),
(6006,2,'एक चेंडू सामना बदलू शकतो.'),
(6007,2,'विकेट घ्या, जल्लोष करा!'),
(6008,2,'क्रिकेट आमचा श्वास.');
CREATE TABLE punjabi_status (id INTEGER PRIMARY KEY, catid INTEGER, title TEXT);
INSERT INTO punjabi_status VALUES
(7001,0,'ਬੱਲੇਬਾਜ਼ੀ'),
(7002,0,'ਗੇਂਦਬਾਜ਼ੀ'),
(7003,1,'ਹਰ ਦੌੜ ਕੀਮਤੀ ਹੈ।'),
(7004,1,'ਛੱਕਾ ਮਾਰੋ, ਮੌਜ ਕਰੋ!'),
(7005,1,'ਗੇਂਦ ਉੱਤੇ ਨਜ਼ਰ ਰੱਖੋ।'),
(7006,2,'ਇੱਕ ਗੇਂਦ ਮੈਚ ਬਦਲ ਸਕਦੀ ਹੈ।'),
(7007,2,'ਵਿਕਟ ਲਓ, ਜਸ਼ਨ ਮਨਾਓ!'),
(7008,2,'ਕ੍ਰਿਕਟ ਸਾਡਾ ਜਨੂੰਨ ਹੈ।');
CREATE TABLE tamil_status (id INTEGER PRIMARY KEY, catid INTEGER, title TEXT);
INSERT INTO tamil_status VALUES
(8001,0,'பேட்டிங்'),
(8002,0,'பந்துவீச்சு'),
(8003,1,'ஒவ்வொரு ரன்னும் முக்கியம்.'),
(8004,1,'சிக்ஸர் அடி!'),
(8005,1,'பந்தின் மீது கண் வை.'),
(8006,2,'ஒரு பந்து ஆட்டத்தை மாற்றும்.'),
(8007,2,'விக்கெட் எடு!'),
(8008,2,'கிரிக்கெட் எங்கள் உயிர்.');
CREATE TABLE telugu_status (id INTEGER PRIMARY KEY, catid INTEGER, title TEXT);
INSERT INTO telugu_status VALUES
(9001,0,'బ్యాటింగ్'),
(9002,0,'బౌలింగ్'),
(9003,1,'ప్రతి పరుగు ముఖ్యం.'),
(9004,1,'సిక్సర్ కొట్టు!'),
(9005,1,'బంతిపై కన్ను వేసి ఉంచు.'),
(9006,2,'ఒక బంతి మ్యాచ్‌ను మార్చగలదు.'),
(9007,2,'వికెట్ తీయి!'),
(9008,2,'క్రికెట్ మా ప్రాణం.');
CREATE TABLE offline_status (id INTEGER PRIMARY KEY, catid INTEGER, title TEXT);
INSERT INTO offline_status VALUES
(10001,0,'Suvichar'),
(10002,0,'Attitude'),
(10003,2,'I play my own innings.'),
(10004,2,'My bat does the talking.'),
(10005,2,'Quiet at the crease, loud on the scoreboard.'),
(10006,2,'I do not chase targets, I set them.');
CREATE TABLE favourites (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, count INTEGER, statusid TEXT UNIQUE);
